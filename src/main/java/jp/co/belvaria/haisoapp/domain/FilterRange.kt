/*
 * Row window for a query, emitted as LIMIT limit OFFSET offset.
 */
package jp.co.belvaria.haisoapp.domain

class FilterRange(
    var limit: Int,
    var offset: Int
)
