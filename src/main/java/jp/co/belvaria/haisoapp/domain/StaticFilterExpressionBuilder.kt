/*
 * Adapts a lambda into a filter builder that runs whenever addWhere is called.
 */
package jp.co.belvaria.haisoapp.domain

internal class StaticFilterExpressionBuilder(val doAddWhere: (QueryBuilder) -> Unit) : IFilterExpressionBuilder {
    override fun addWhere(query: QueryBuilder) {
        doAddWhere(query)
    }
}
