/*
 * Holds one grid screen's display settings as a serializable value: page size, rows per item,
 * column and cell layouts, and per-item property metadata.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding accepts input that omits any key.
 */
@Serializable
data class GridSettings(
    // 画面ID
    var gridId: String? = null,
    // リスト項目のプロパティー
    var listItemProperties: Map<String, ListItemPropertyMetadata?>? = null,
    // 一画面毎の件数
    var itemsPerPage: Int? = null,
    // 一リスト毎の行数
    var rowCountPerItem: Int? = null,
    // 列設定
    var columns: List<GridSettingsColumn>? = null,
    // セル設定
    var cells: List<GridSettingsCell>? = null
)
