/*
 * Serializable route-list entry holding location and hospital names, a slip, trips, or an error
 * message.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys absent from decoded input come back as null.
 */
@Serializable
data class E2eRouteListItem(
    var shippingLocationName: String? = null,

    var hospitalName: String? = null,

    var slipId: Int? = null,

    var slip: SlipAndBoxes? = null,

    var trips: List<E2eRouteListItemTrip>? = null,

    var errorMessage: String? = null
)
