/*
 * Carries one route-finding destination for kotlinx serialization; every field is nullable with a
 * null default, so missing keys still decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class RouteFindingDestination(
    var nodeId: Int? = null,
    var nodeName: String? = null,
    var nodeType: NodeType? = null,
    var hospitalCode: String? = null,
    var arrivalTime: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null
)
