/*
 * Wraps a caller-supplied subquery in a NOT EXISTS condition.
 */
package jp.co.belvaria.haisoapp.domain

/**
 * NOT EXISTS条件のビルダを表す
 */
class NotExists<T>(val createSubquery: (params: ArrayList<QueryParameter>) -> String)
    : IFilterExpressionBuilder {

    override fun addWhere(query: QueryBuilder) {
        // createSubquery receives the shared parameter list and runs before the clause text is
        // appended. Any parameters it adds therefore follow the outer query's earlier parameters
        // in the same order as the SQL text.
        query.addWhere("NOT EXISTS (" + this.createSubquery(query.params) + ")")
    }
}
