/*
 * Serializable filter condition: an optional operator plus two same-typed operands.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class FilterExpression<T>(
    var op: Op? = null,
    var parameter1: T,
    var parameter2: T
)
