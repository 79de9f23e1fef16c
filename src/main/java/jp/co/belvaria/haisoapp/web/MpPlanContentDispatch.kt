/*
 * Holds a staff id, a route uuid and name, and that route's stops.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input with any key absent.
 */
@Serializable
data class MpPlanContentDispatch (
    var staffId: Int? = null,
    var routeUuid: String? = null,
    var routeName: String? = null,
    var stops: List<MpPlanContentStop>? = null,
)
