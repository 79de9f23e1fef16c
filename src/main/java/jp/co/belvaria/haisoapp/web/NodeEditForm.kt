/*
 * Carries the editable fields of one node record as a mutable data class, where every property is
 * nullable and defaults to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization treats each key as optional, so
 * input missing a field still decodes and leaves that field null.
 */
@Serializable
data class NodeEditForm(
    var nodeId: Int? = null,
    var nodeName: String? = null,
    var nodeFullName: String? = null,
    var nodeType: NodeType? = null,
    var hospitalCode: String? = null,
    var assignedDepotNodeId: Int? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var sortIndex: Int? = null,
    var postalCode: String? = null,
    var pref: String? = null,
    var city: String? = null,
    var town: String? = null,
    var bldg: String? = null,
    var tel: String? = null,
    var fax: String? = null,
    var deleted: Boolean? = null,
    var transitMinutesFromDepot: Int? = null,
    var outputGroup: String? = null
)
