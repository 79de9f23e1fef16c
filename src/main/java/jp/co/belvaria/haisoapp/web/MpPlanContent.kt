/*
 * Holds one delivery plan for kotlinx.serialization; every field is nullable with a null default,
 * so fields absent from the input decode as null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Both date fields name ISO 8601 serializers, so they are read and written as ISO 8601 text.
 */
@Serializable
data class MpPlanContent (
    var planId: Int? = null,
    @Serializable(with = LocalDateIso8601Serializer::class)
    var deliveryDate: LocalDate? = null,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    var lastCloseAt: LocalDateTime? = null,
    var revision: Int? = null,
    var dispatches: List<MpPlanContentDispatch>? = null,
    var slips: List<SlipAndBoxes>? = null
)
