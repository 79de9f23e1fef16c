/*
 * Holds one trip of a route as a flat serializable record covering route identity, origin and
 * destination nodes with their times, the delivery window, handling flags and the assigned crew
 * member.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var defaulting to null, so kotlinx.serialization decodes input with
 * missing keys as null; times stay raw strings, unparsed here.
 */
@Serializable
data class E2eRouteListItemTrip(
    var tripId: Int? = null,
    var routeUuid: String? = null,
    var routeName: String? = null,

    var originNodeId: Int? = null,
    var originNodeName: String? = null,
    var originNodeType: NodeType? = null,
    var originNodeSortIndex: Int? = null,
    var shippingTime: String? = null,
    var departureTime: String? = null,

    var destinationNodeId: Int? = null,
    var destinationNodeName: String? = null,
    var destinationNodeType: NodeType? = null,
    var arrivalTime: String? = null,
    var specifiedDeliveryTimeFrom: String? = null,
    var specifiedDeliveryTimeTo: String? = null,
    var deliveryTimeFrom: String? = null,
    var deliveryTimeTo: String? = null,

    var deliveryLocation: String? = null,
    var templateItemTypeBits: Int? = null,
    var emptyBoxCollectable: Boolean? = null,
    var inspectionAllowOffsetInMinutes: Int? = null,
    var remarks: String? = null,

    var crewStaffId: Int? = null,
    var crewStaffName: String? = null,
)
