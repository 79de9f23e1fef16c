/*
 * Serializable list request holding an offset and limit, plus an optional sort and an optional
 * filter form of the generic type.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class ListQuery<TFindForm>(
    var offset: Int,
    var limit: Int,
    var sort: SortConstraint?=null,
    var findForm: TFindForm?=null
)
