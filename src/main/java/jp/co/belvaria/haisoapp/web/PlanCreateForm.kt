/*
 * Plan-creation input without the option list; null defaults let kotlinx.serialization decode
 * absent fields.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class PlanCreateForm(
    var planTemplateId: Int? = null,
    var deliveryDate: LocalDate? = null,
    var remarks: String? = null
)
