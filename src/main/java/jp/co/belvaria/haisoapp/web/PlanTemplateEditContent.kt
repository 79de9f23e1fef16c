/*
 * Serializable data holder whose fields all default to null, so any field may be omitted when
 * decoding.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class PlanTemplateEditContent(
    var planTemplateId: Int? = null,
    var planTemplateName: String? = null,
    var specialItemTypeBits: Int? = null,
    var planTemplateIdOptions: List<SelectOption<Int>>? = null,
)
