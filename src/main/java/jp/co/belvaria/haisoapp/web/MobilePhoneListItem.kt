/*
 * Holds one mobile phone with its staff member, depot and last known position as a serializable
 * record. Every property is nullable and defaults to null, so input that lacks any field still
 * decodes.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * The fix time is encoded and decoded as ISO 8601 local date-time text through
 * LocalDateTimeIso8601Serializer.
 */
@Serializable
data class MobilePhoneListItem(
    var mobilePhoneId: Int? = null,
    var uuid: String? = null,
    var fcmDeviceToken: String? = null,
    var description:String? = null,
    var staffId: Int? = null,
    var staffName: String? = null,
    var depotCode: String? = null,
    var depotName: String? = null,
    @Serializable(LocalDateTimeIso8601Serializer::class)
    var fixAt: LocalDateTime? = null,
    var latitude:Double? = null,
    var longitude:Double? = null,
    var provider:LocationProvider? = null,
)
