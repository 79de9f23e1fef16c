/*
 * Holds the state of a trip edit form as one serializable, mutable record, split into an origin
 * leg and a destination leg, each carrying its own trip id, node and times, plus delivery windows,
 * item settings and the choice lists that feed the form's selects.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object with missing keys still
 * decodes. NodeType, SelectOption and DeliveryCandidateListItem must also be serializable for the
 * generated serializer to compile.
 */
@Serializable
data class TripEditContent(
    var planId: Int? = null,

    var tripIdForOrigin: Int? = null,
    var routeUuid: String? = null,
    var routeName: String? = null,
    var originNodeId: Int? = null,
    var originNodeName: String? = null,
    var originNodeType: NodeType? = null,
    var shippingTime: String? = null,
    var departureTime: String? = null,

    var tripIdForDestination: Int? = null,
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

    var shippingLocationNodeIdOptions: List<SelectOption<Int>>? = null,
    var depotNodeIdOptions: List<SelectOption<Int>>? = null,
    var handoverPointNodeIdOptions: List<SelectOption<Int>>? = null,
    var emptyBoxCollectableOptions: List<SelectOption<Boolean>>? = null,

    var deliveryCandidates: List<DeliveryCandidateListItem>? = null,
    var maybeOriginNodeIdInTrunkRouteOptions: List<SelectOption<Int>>? = null,
)
