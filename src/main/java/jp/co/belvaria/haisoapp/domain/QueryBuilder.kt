/*
 * Appends WHERE conditions to a SQL StringBuilder and collects their bind values in one shared
 * list.
 */
package jp.co.belvaria.haisoapp.domain

/**
 * WHERE句とそのパラメータを組み立てる
 */
open class QueryBuilder(val params: ArrayList<QueryParameter>, val query: StringBuilder, var first:Boolean) {
    open fun addWhere(expr: String, vararg params: QueryParameter) {
        // The first call opens with " WHERE " and every later call joins with " AND ". Passing
        // first = false therefore continues a WHERE clause that was already started.
        if (first) {
            first = false
            query.append(" WHERE ")
        } else {
            query.append(" AND ")
        }
        query.append(expr)
        this.params.addAll(params)
    }
}
