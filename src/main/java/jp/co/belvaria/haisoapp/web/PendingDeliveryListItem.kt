/*
 * Carries one pending delivery entry's origin node, destination node, time windows and handling
 * flags as a flat, mutable record that kotlinx.serialization can encode and decode.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding leaves absent fields null and a
 * no-argument constructor call is valid; times stay unparsed strings, so their format is whatever
 * the sender used.
 */
@Serializable
data class PendingDeliveryListItem (
        var pendingDeliveryId: Int? = null,
        var pendingDeliveryType: PendingDeliveryType? = null,
        var originNodeId: Int? = null,
        var originNodeName: String? = null,
        var originNodeType: NodeType? = null,
        var originNodeSortIndex: Int? = null,
        var shippingTime: String? = null,
        var departureTime: String? = null,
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
)
