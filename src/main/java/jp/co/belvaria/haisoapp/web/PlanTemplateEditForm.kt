/*
 * Carries the fields of a delivery plan template edit form as mutable, nullable values.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that omits any key.
 */
@Serializable
data class PlanTemplateEditForm(
    /** 配送プランテンプレートID */
    var planTemplateId: Int? = null,
    /** コピー元配送プランテンプレートID */
    var copyFromPlanTemplateId: Int? = null,
    /** 配送プランテンプレート名 */
    var planTemplateName: String? = null,
    /** 特定のアイテム種別 */
    var specialItemTypeBits: Int? = null,
)
