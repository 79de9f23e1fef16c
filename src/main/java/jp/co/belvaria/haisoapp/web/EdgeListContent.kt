/*
 * Bundles a plan template's routes, settings, and select options for node and item-type pickers
 * into one serializable payload.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var defaulting to null, so input lacking any key still decodes, and
 * an empty instance can be filled in afterwards.
 */
@Serializable
data class EdgeListContent(
    var planTemplateId: Int? = null,
    var planTemplateName: String? = null,
    var routes: List<EdgeRouteListItem>? = null,
    var settings: EdgeListSettings? = null,
    var dispatchTableSettings: DispatchTableSettings? = null,
    var shippingLocationNodeIdOptions: List<SelectOption<Int>>? = null,
    var depotNodeIdOptions: List<SelectOption<Int>>? = null,
    var handoverPointNodeIdOptions: List<SelectOption<Int>>? = null,
    var itemTypeOptions: List<SelectOption<Int>>? = null,
)
