/*
 * Serializable node record; all four fields default to null, so decoding accepts missing keys.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable

data class NetworkNode(
        var id: Int? = null,
        var label: String? = null,
        var textColor: String? = null,
        var backgroundColor: String? =null
)
