/*
 * Carries one trip entry, with origin and destination nodes, string time fields and nested slips,
 * for kotlinx.serialization encoding and decoding.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds when input omits any field; SpectOrPet and
 * the slip type need serializers of their own.
 */
@Suppress("unused")
@Serializable
data class LocationSharingListItem(
    var tripId: Int? = null,
    var originNodeId: Int? = null,
    var originNodeName: String? = null,
    var destinationNodeId: Int? = null,
    var destinationNodeName: String? = null,
    var arrivalTime: String? = null,
    var deliveryTimeFrom: String? = null,
    var deliveryTimeTo: String? = null,
    var spectOrPet: SpectOrPet? = null,
    var spectOrPetText: String? = null,
    var remarks: String? = null,
    var slips: List<LocationSharingListItemSlip>? = null
)
