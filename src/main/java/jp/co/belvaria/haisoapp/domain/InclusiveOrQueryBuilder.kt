/*
 * A QueryBuilder whose addWhere joins conditions with OR: the first is appended bare, and each
 * later one gets " OR " before it.
 */
package jp.co.belvaria.haisoapp.domain

class InclusiveOrQueryBuilder(
    params: java.util.ArrayList<QueryParameter>,
    query: StringBuilder,
    first: Boolean,
) : QueryBuilder(params, query, first) {
    override fun addWhere(expr: String, vararg params: QueryParameter) {
        if (first) {
            first = false
        } else {
            query.append(" OR ")
        }
        query.append(expr)
        this.params.addAll(params)
    }
}
