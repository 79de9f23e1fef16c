package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/** 走行履歴画面データ */
@Serializable
data class LocationTrackingListContent(

    /** グリッド設定 */
    var gridSettings: GridSettings? = null,

    /** 検索条件 */
    var findForm: LocationTrackingFindForm? = null,

)
