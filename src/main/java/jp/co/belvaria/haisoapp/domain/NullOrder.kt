/*
 * Tells a sort key where null values go.
 */
package jp.co.belvaria.haisoapp.domain

enum class NullOrder {
    Default,
    First,
    Last
}
