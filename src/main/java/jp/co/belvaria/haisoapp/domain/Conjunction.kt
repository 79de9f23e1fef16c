/*
 * Groups several builders into one parenthesized condition joined with AND. The child
 * ConjunctionQueryBuilder writes into the parent's parameter list, so the parameters stay in
 * order.
 */
package jp.co.belvaria.haisoapp.domain

class Conjunction<TFilter>(builders:List<IFilterExpressionBuilder>) : IFilterExpressionBuilder {
	val builders = builders
	override fun addWhere(query:QueryBuilder) {
		if (builders.isNotEmpty()) {
			val parent = query
			val builder = StringBuilder()
			var child = ConjunctionQueryBuilder(parent.params, builder, true)

            for (b in builders) {
                b.addWhere(child)
            }

			query.addWhere("(${builder})")
		}
	}
}
