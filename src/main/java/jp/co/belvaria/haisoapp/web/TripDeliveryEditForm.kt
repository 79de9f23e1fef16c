/*
 * Mutable serializable holder whose fields are all nullable and default to null, so callers may
 * set any subset.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Decoding falls back to the null defaults for keys missing from the input.
 */
@Serializable
data class TripDeliveryEditForm(
    var tripId: Int? = null,
    var arrivalTime: String? = null,
    var deliveryTimeFrom: String? = null,
    var deliveryTimeTo: String? = null,
    var deliveryLocation: String? = null,
    var emptyBoxCollectable: Boolean? = null,
    var inspectionAllowOffsetInMinutes: Int? = null,
)
