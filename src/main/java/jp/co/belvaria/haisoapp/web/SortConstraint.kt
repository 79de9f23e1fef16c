/*
 * Serializable pair of a column name and a sort direction; both fields default to null.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class SortConstraint(
    var columnName: String? = null,
    var sortOrder: ListSortDirection? = null,

    )
