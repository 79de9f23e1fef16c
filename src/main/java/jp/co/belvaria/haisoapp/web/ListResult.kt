/*
 * Serializable list response holding a total count and an optional list of generic items.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class ListResult<TListItem>(
    var totalCount: Int,
    var items: List<TListItem>?=null
)
