/*
 * Carries a slip's shipping, hospital and delivery-window details plus an error message as one
 * serializable record.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * All properties default to null, so input that omits any of them still decodes.
 */
@Serializable
data class TripValidationError(
    var slipNo: String? = null,
    var shippingLocationName: String? = null,
    var shippingTime: String? = null,
    var hospitalCode: String? = null,
    var hospitalName: String? = null,
    var itemTypeBits: Int? = null,
    var specifiedDeliveryTimeFrom: String? = null,
    var specifiedDeliveryTimeTo: String? = null,
    var errorMessage: String? = null
)
