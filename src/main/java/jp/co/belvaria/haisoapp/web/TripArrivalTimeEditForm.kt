/*
 * A trip id with an arrival time kept as text; both default to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class TripArrivalTimeEditForm(
    var tripId: Int? = null,
    var arrivalTime: String? = null,
)
