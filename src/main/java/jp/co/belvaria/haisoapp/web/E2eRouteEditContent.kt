/*
 * Carries one route-edit entry (plan, node, trip, time strings, delivery settings and nested route
 * and candidate lists) as a mutable, serializable record where every field is optional.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so kotlinx.serialization treats every key as optional when
 * decoding, and with default Json settings fields still at their null default are left out when
 * encoding.
 */
@Serializable
data class E2eRouteEditContent(
    var planId: Int? = null,
    var routeUuid: String? = null,
    var nodeId: Int? = null,
    var nodeName: String? = null,
    var nodeType: NodeType? = null,
    var hospitalCode: String? = null,
    var isOrigin: Boolean? = null,
    var isDestination: Boolean? = null,
    var tripId: Int? = null,
    var provisional: Boolean? = null,
    var shippingTime: String? = null,
    var departureTime: String? = null,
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
    var routes: List<E2eRouteListItem>? = null,
    var slipItemTypeBits: Int? = null,
    var deliveryCandidates: List<DeliveryCandidateListItem>? = null,
)
