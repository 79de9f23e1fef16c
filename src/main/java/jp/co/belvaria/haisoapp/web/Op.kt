/*
 * Serializable enum of eleven comparison operators; renaming a constant changes its encoded name.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
enum class Op {
    IsNull,
    IsNotNull,
    Equal,
    NotEqual,
    LessThan,
    LessThanOrEqual,
    GreaterThan,
    GreaterThanOrEqual,
    Between,
    Like,
    IsNullOrEmpty
}
