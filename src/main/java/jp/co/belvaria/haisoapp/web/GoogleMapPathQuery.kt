/*
 * Holds an optional uuid and two optional LocalDateTime values that kotlinx.serialization encodes
 * as ISO-8601 strings.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input that leaves out any of them.
 */
@Serializable
data class GoogleMapPathQuery(
    var uuid: String? = null,

    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var fixAfterEqual: LocalDateTime? = null,

    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var fixBefore: LocalDateTime? = null,
)
