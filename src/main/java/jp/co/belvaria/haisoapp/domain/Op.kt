/*
 * Lists the comparison operators a filter condition can use.
 */
package jp.co.belvaria.haisoapp.domain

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
    IsNullOrEmpty,
}
