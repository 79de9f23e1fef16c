/*
 * Serializable holder grouping trip list items under one origin node, together with that node's
 * identifiers, type, sort index and times.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode input that omits any field.
 */
@Serializable
data class TripListItemGroup(
    var tripIdForOrigin: Int? = null,
    var originNodeId: Int? = null,
    var originNodeName: String? = null,
    var originNodeType: NodeType? = null,
    var originNodeSortIndex: Int? = null,
    var shippingTime:String? = null,
    var departureTime:String? = null,
    var items: List<TripListItem>? = null,
)
