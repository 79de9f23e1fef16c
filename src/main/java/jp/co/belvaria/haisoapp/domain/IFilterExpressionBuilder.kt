/*
 * Anything that can append its conditions and parameters to a QueryBuilder.
 */
package jp.co.belvaria.haisoapp.domain

interface IFilterExpressionBuilder {
    fun addWhere(query: QueryBuilder)
}
