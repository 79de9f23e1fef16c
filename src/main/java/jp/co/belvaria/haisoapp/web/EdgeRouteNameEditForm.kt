/*
 * Serializable form holding plan template id, route UUID and route name, all defaulting to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class EdgeRouteNameEditForm(
    var planTemplateId: Int? = null,
    var routeUuid: String? = null,
    var routeName: String? = null,
)
