/*
 * Carries the values of an origin edge and a destination edge on one route, plus the select-option
 * lists that go with them, as a serializable data holder with no logic of its own.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var that defaults to null, so an instance can be built empty and
 * filled in step by step, and kotlinx.serialization decodes input that leaves out any field. Times
 * are plain strings with no parsing or order check here, so a from value later than its to value
 * is kept unchanged.
 */
@Serializable
data class EdgeEditContent(
    var planTemplateId: Int? = null,
    var edgeIdForOrigin: Int? = null,
    var routeUuid: String? = null,
    var routeName: String? = null,
    var originNodeId: Int? = null,
    var originNodeName: String? = null,
    var originNodeType: NodeType? = null,
    var shippingTime: String? = null,
    var departureTime: String? = null,

    var edgeIdForDestination: Int? = null,
    var destinationNodeId: Int? = null,
    var destinationNodeName: String? = null,
    var destinationNodeType: NodeType? = null,
    var destinationHospitalCode: String? = null,
    var arrivalTime: String? = null,

    var specifiedDeliveryTimeFrom: String? = null,
    var specifiedDeliveryTimeTo: String? = null,

    var deliveryTimeFrom: String? = null,
    var deliveryTimeTo: String? = null,

    var deliveryLocation: String? = null,
    var itemTypeBits: Int? = null,
    var emptyBoxCollectable: Boolean? = null,
    var inspectionAllowOffsetInMinutes: Int? = null,
    var remarks: String? = null,

    var shippingLocationNodeIdOptions: List<SelectOption<Int>>? = null,
    var depotNodeIdOptions: List<SelectOption<Int>>? = null,
    var handoverPointNodeIdOptions: List<SelectOption<Int>>? = null,
    var defaultItemTypeBitsOptions: List<SelectOption<Int>>? = null,
    var emptyBoxCollectableOptions: List<SelectOption<Boolean>>? = null,
)
