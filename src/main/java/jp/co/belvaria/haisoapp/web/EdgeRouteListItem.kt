/*
 * Holds one route entry for a list: its name, item count, first-stop details, groups and a
 * deletion flag.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so keys missing from the input decode as null.
 */
@Serializable
data class EdgeRouteListItem(
    var routeUuid: String? = null,
    var routeName: String? = null,
    var totalItemCount: Int? = null,
    var firstStopNodeId: Int? = null,
    var firstStopNodeType: NodeType? = null,
    var firstStopSortIndex: Int? = null,
    var firstStopShippingTime: String? = null,
    var firstStopDepartureTime: String? = null,
    var groups: List<EdgeListItemGroup>? = null,
    var isDeleted: Boolean? = null
)
