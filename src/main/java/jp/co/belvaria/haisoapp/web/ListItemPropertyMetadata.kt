/*
 * Serializable metadata describing how one list item property is typed, formatted, labeled, styled
 * and sorted.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that omits any field.
 */
@Serializable
data class ListItemPropertyMetadata (
    var listItemPropertyName : String? = null,
    var dataType : String? = null,
    var dataFormat : String? = null,
    var displayName : String? = null,
    var cellStyle : CellStyle? = null,
    var sortableColumnName : String? = null
)
