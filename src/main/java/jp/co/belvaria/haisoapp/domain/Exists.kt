/*
 * Turns a subquery-building function into a filter condition EXISTS (…) that shares the outer
 * query's parameter list.
 */
package jp.co.belvaria.haisoapp.domain

/**
 * サブクエリとしてEXISTS構文を動的に生成できるビルダー。
 */
class Exists<T>(val createSubquery: (ps: ArrayList<QueryParameter>) -> String) : IFilterExpressionBuilder {

    override fun addWhere(query: QueryBuilder) {
        query.addWhere("EXISTS (" + createSubquery(query.params) + ")")
    }

    internal fun not() : NotExists<T>{
        return NotExists<T>(createSubquery)
    }
}
