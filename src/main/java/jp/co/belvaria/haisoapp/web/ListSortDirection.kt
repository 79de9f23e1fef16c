/*
 * Serializable sort order with two values, ascending or descending.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class ListSortDirection  {
    Ascending,
    Descending
}
