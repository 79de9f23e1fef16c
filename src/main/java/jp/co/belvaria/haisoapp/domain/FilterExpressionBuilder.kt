/*
 * Turns one column comparison into a WHERE fragment on a QueryBuilder. Each value goes in as a
 * bound QueryParameter tagged with the column's JDBC type rather than being written into the SQL
 * text. The column expression itself is inserted as it stands, so it must already be valid SQL.
 */
package jp.co.belvaria.haisoapp.domain

class FilterExpressionBuilder<T>(
    val columnExpr: String,
    val jdbcType: Int,
    val op: Op,
    val parameter1: T?,
    val parameter2: T?
) : IFilterExpressionBuilder {
    override fun addWhere(query: QueryBuilder) {
        when (op) {
            Op.Equal -> {
                query.addWhere("${columnExpr}=?", QueryParameter(parameter1, jdbcType))
            }
            Op.NotEqual -> {
                query.addWhere("${columnExpr}<>?", QueryParameter(parameter1, jdbcType))
            }
            Op.LessThan -> {
                query.addWhere("${columnExpr}<?", QueryParameter(parameter1, jdbcType))
            }
            Op.LessThanOrEqual -> {
                query.addWhere("${columnExpr}<=?", QueryParameter(parameter1, jdbcType))
            }
            Op.GreaterThan -> {
                query.addWhere("${columnExpr}>?", QueryParameter(parameter1, jdbcType))
            }
            Op.GreaterThanOrEqual -> {
                query.addWhere("${columnExpr}>=?", QueryParameter(parameter1, jdbcType))
            }
            // Both bounds are bound in order, so parameter1 is the lower bound: BETWEEN 1 AND 10
            // matches 1 through 10 inclusive.
            Op.Between -> {
                query.addWhere(
                    "${columnExpr} BETWEEN ? AND ?",
                    QueryParameter(parameter1, jdbcType),
                    QueryParameter(parameter2, jdbcType)
                )
            }
            Op.Like -> {
                query.addWhere("${columnExpr} LIKE ?", QueryParameter(parameter1, jdbcType))
            }
            Op.IsNull -> {
                query.addWhere("${columnExpr} IS NULL")
            }
            Op.IsNotNull -> {
                query.addWhere("${columnExpr} IS NOT NULL")
            }
            // The parentheses keep the OR grouped when this fragment is combined with other
            // conditions.
            Op.IsNullOrEmpty -> {
                query.addWhere("(${columnExpr} IS NULL OR ${columnExpr}='')")
            }
        }
    }

}
