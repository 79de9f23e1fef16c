/*
 * Holds editable values for a trip, pairing an origin trip and node with a destination trip and
 * node, plus their times, delivery window, location and flags.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each as optional and input
 * lacking any field still decodes.
 */
@Serializable
data class TripEditForm(
    var planId: Int? = null,
    var tripIdForOrigin: Int? = null,
    var routeName: String? = null,
    var originNodeId: Int? = null,
    var shippingTime: String? = null,
    var departureTime: String? = null,
    var tripIdForDestination: Int? = null,
    var destinationNodeId: Int? = null,
    var arrivalTime: String? = null,
    var deliveryTimeFrom: String? = null,
    var deliveryTimeTo: String? = null,
    var deliveryLocation: String? = null,
    var emptyBoxCollectable: Boolean? = null,
    var inspectionAllowOffsetInMinutes: Int? = null,
    var canAddShippingLocationToDepotTrip: Boolean? = null
)
