/*
 * Reports whether a comparison filter lacks a usable value: operators that compare against a
 * parameter need it to be neither null nor an empty string.
 */
package jp.co.belvaria.haisoapp.domain

class FilterExpression<T>(
    val op: Op,
    val parameter1: T,
    val parameter2: T
) : IFilterExpression {
    override fun isEmptyFilterExpression(): Boolean {
        return when (op) {
            Op.Equal,
            Op.NotEqual,
            Op.LessThan,
            Op.LessThanOrEqual,
            Op.GreaterThan,
            Op.GreaterThanOrEqual,
            Op.Like
            -> isNullOrEmpty(parameter1)
            Op.Between
            -> isNullOrEmpty(parameter1) || isNullOrEmpty(parameter2)
            Op.IsNull, Op.IsNotNull, Op.IsNullOrEmpty
            // null/空を明示的に指定した
            -> false
            else -> true
        }
    }

    companion object {
        private fun isNullOrEmpty(value: Any?): Boolean {
            // Only an empty String counts; " " and 0 are values.
            return value == null || (value is String && value.length == 0)
        }
    }

}
