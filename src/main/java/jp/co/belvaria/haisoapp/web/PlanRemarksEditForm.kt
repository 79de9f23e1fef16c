package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/** 配送計画の特記事項の一部情報のみの送受信用 */
@Serializable
data class PlanRemarksEditForm(
    var planId: Int? = null,
    var remarks: String? = null,
) {
}
