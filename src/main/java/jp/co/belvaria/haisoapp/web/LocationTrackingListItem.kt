/*
 * Holds one delivery-tracking entry (destination, cargo, delivery window, actual delivery time,
 * staff, device identifiers and flags) for kotlinx.serialization; every property is nullable and
 * defaults to null, so fields missing from the input decode as null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Only deliveryTimeActual is typed; its ISO-8601 serializer reads and writes it as text, while the
 * specified delivery times stay plain strings.
 */
@Serializable
data class LocationTrackingListItem(
    var nodeId: Int? = null,
    var destinationHospitalCode: String? = null,
    var destinationNodeName: String? = null,
    var category: String? = null,
    var itemTypes: String? = null,
    var boxCount: Int? = null,
    var specifiedDeliveryTimeFrom: String? = null,
    var specifiedDeliveryTimeTo: String? = null,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var deliveryTimeActual: LocalDateTime? = null,
    var uuid: String? = null,
    var fcmDeviceToken: String? = null,
    var staffId: Int? = null,
    var staffName: String? = null,
    var isMyHospital: Boolean? = null,
    var isTrackable: Boolean? = null,
)
