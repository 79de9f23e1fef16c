/*
 * Carries one trip's data as a flat serializable record: plan and route identity, origin and
 * destination nodes with their times, delivery windows, cargo counts, the assigned crew staff and
 * the nested slips with their boxes.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var defaulting to null, so kotlinx.serialization treats each one as
 * optional when decoding, and an instance can be built empty and filled in later; times stay as
 * strings and the bit fields as plain Int, unparsed and unchecked.
 */
@Serializable
data class TripListItem(
    var tripId: Int? = null,
    var planId: Int? = null,
    var provisional: Boolean? = null,
    var routeUuid: String? = null,
    var routeName: String? = null,
    var originNodeId: Int? = null,
    var originNodeName: String? = null,
    var originNodeType :NodeType? = null,
    var originNodeSortIndex :Int? = null,
    var shippingTime: String? = null,
    var departureTime: String? = null,
    var destinationNodeId: Int? = null,
    var destinationNodeName: String? = null,
    var destinationNodeType :NodeType? = null,
    var destinationHospitalCode: String? = null,
    var arrivalTime: String? = null,
    var specifiedDeliveryTimeFrom: String? = null,
    var specifiedDeliveryTimeTo: String? = null,
    var deliveryTimeFrom: String? = null,
    var deliveryTimeTo: String? = null,
    var deliveryLocation: String? = null,
    var templateItemTypeBits: Int? = null,
    var emptyBoxCollectable: Boolean? = null,
    var inspectionAllowOffsetInMinutes: Int? = null,
    var inspectionAllowTime: String? = null,
    var remarks: String? = null,
    var slipCount: Int? = null,
    var boxCount: Int? = null,
    var generalCargoCount: Int? = null,
    var crewStaffId: Int? = null,
    var crewStaffName: String? = null,
    var crewStaffLoginId: String? = null,
    var slips: List<SlipAndBoxes>? = null,
    var slipItemTypeBits: Int? = null,
    var transitMinutesFromDepot: Int? = null,
)
