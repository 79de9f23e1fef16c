package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * グリッド セルの設定
 */
@Serializable
data class GridSettingsCell(
    /**
     * 行の番号
     */
    var rowIndex: Int? = null,

    /**
     * 列の番号
     */
    var columnIndex: Int? = null,

    /**
     * 結合する行数
     */
    var rowspan: Int? = null,

    /**
     * 結合する列数
     */
    var colspan: Int? = null,

    /**
     * 表示するList Itemのプロパティー名
     */
    var listItemPropertyName: String? = null,
)
