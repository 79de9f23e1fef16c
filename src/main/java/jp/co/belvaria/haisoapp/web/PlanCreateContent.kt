/*
 * Plan-creation fields plus selectable template options; every property is nullable and mutable,
 * defaulting to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class PlanCreateContent(
    var planTemplateId: Int? = null,
    var deliveryDate: LocalDate? = null,
    var planTemplateIdOptions: List<SelectOption<Int>>? = null,
    var remarks: String? = null
)
