/*
 * Mutable form carrying a plan id, a route UUID, and old and new crew staff ids.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that omits any field.
 */
@Serializable
data class CrewDispatchForm(
    var planId: Int? = null,
    var routeUuid: String? = null,

    var oldCrewStaffId: Int? = null,
    var newCrewStaffId: Int? = null,
)
