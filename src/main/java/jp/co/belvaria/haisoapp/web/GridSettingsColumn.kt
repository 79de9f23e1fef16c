package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * グリッド 列の設定
 */
@Serializable
data class GridSettingsColumn(
    /**
     * 列の幅
     */
    var width: Double,
)
