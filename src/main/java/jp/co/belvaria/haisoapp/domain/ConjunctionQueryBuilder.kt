/*
 * Joins conditions with AND, adding no separator before the first one. Each condition's parameters
 * go to the shared list in the same order as its expression text.
 */
package jp.co.belvaria.haisoapp.domain

class ConjunctionQueryBuilder(params: ArrayList<QueryParameter>, query: StringBuilder, first : Boolean) : QueryBuilder(params, query, first) {
	override fun addWhere(expr:String, vararg params: QueryParameter) {
		if (first) {
			first = false
		} else {
			query.append(" AND ")
		}
		query.append(expr)
        for (p in params) {
            this.params.add(p)
        }
	}
}
