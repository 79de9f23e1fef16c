package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * スマートフォン一覧画面表示データ
 */
@Serializable
data class MobilePhoneListContent(
    /**グリッド設定  */
    var gridSettings: GridSettings? = null,
    /**検索フォーム  */
    var findForm: MobilePhoneFindForm? = null
)
