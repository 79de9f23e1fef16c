/*
 * Serializable form whose fields are all nullable, pairing a trip id with a shipping time string.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class TripShippingTimeEditForm(
    var tripId: Int? = null,
    var shippingTime: String? = null,
) {

}
