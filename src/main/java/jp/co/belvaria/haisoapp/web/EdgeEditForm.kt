/*
 * Holds one edit form's values as a mutable, serializable record, keeping every time as an
 * unparsed string.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so kotlinx.serialization treats every key as optional, and an
 * empty instance can be built and filled in later.
 */
@Serializable
data class EdgeEditForm(
    var planTemplateId: Int? = null,
    var edgeIdForOrigin: Int? = null,
    var routeName: String? = null,
    var originNodeId: Int? = null,
    var shippingTime: String? = null,
    var departureTime: String? = null,
    var edgeIdForDestination: Int? = null,
    var destinationNodeId: Int? = null,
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
