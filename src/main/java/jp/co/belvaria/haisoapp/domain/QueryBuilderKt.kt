/*
 * Turns collected query parameters into strings.
 */
@file:JvmName("QueryBuilderKt")

package jp.co.belvaria.haisoapp.domain

fun ArrayList<QueryParameter>.toStringArray(): Array<String?> {
    // Uses each value's toString and keeps nulls as null; the JDBC type is dropped.
    return map { p -> p.value?.toString() }.toTypedArray()
}
