package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * 社員マスタ一覧画面コンテンツ
 */
@Serializable
data class StaffListContent(
    var gridSettings: GridSettings? = null,
    var findForm: StaffFindForm? = null,
    var roleOptions: List<SelectOption<Role>>? = null,
)
