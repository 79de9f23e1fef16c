/*
 * Holds a plan-creation response for kotlinx serialization; all three fields are nullable mutable
 * properties that default to null when left unset.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class PlanCreateResult(
    /**
     * バリデーションエラーリスト
     */
    var validationErrors: List<ValidationError>? = null,
    /**
     * 配送計画情報
     */
    var value: PlanListItem? = null,
    /**
     * 指定日付の配送計画存在チェック(存在する場合はtrue)
     */
    var isExistsSameDeliveryDatePlan: Boolean? = null
)
