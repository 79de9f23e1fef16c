/*
 * Serializable optional display settings for a cell; every property defaults to null, so input
 * lacking any key still decodes.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class CellStyle(
        var textColor: String? = null,
        var backgroundColor: String? = null,
        var textAlignment: TextAlignment? = null,
        var textTruncate: Boolean? = null,
        var enumStyles: List<EnumStyle>? = null,
)
