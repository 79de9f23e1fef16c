/*
 * Joins several builders into one OR group. They write their text to a scratch buffer but their
 * values to the outer query's parameter list, so placeholders and values stay in step, e.g. (a=?
 * OR b LIKE ?).
 */
package jp.co.belvaria.haisoapp.domain

class InclusiveOr<TFilter>(
    val builders: List<IFilterExpressionBuilder>
) : IFilterExpressionBuilder {
    override fun addWhere(query: QueryBuilder) {
        if (builders.isNotEmpty()) {
            val queryText = StringBuilder()
            val newQuery = InclusiveOrQueryBuilder(query.params, queryText, true)
            for (b in builders) {
                b.addWhere(newQuery)
            }
            query.addWhere("(${queryText})")
        }
    }

}
