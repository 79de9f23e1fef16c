/*
 * Serializable query carrying one nullable grid id, null unless set.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class ListContentQuery(
    var gridId: String? = null
)
