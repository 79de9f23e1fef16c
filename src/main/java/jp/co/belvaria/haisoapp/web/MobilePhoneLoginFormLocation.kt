/*
 * Holds one location fix as kotlinx-serializable data; every field is nullable with a null
 * default, so absent JSON keys decode as null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class MobilePhoneLoginFormLocation(
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var fixAt: LocalDateTime? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var provider: LocationProvider? = null
)
