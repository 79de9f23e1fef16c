/*
 * Serializable form whose fields are all nullable, carrying a plan id, route UUID and route name.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class TripRouteNameEditForm (
    var planId: Int? = null,
    var routeUuid: String? = null,
    var routeName: String? = null,
) {

}
