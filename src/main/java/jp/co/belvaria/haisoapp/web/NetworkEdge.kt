/*
 * Serializable edge between two integer ids plus a color; every field defaults to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable

data class NetworkEdge (
        var from: Int? = null,
        var to: Int? = null,
        var color: String? = null
)
