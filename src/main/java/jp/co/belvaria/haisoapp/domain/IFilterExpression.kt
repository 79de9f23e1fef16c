/*
 * Lets a filter report whether it has no usable value to apply.
 */
package jp.co.belvaria.haisoapp.domain

interface IFilterExpression {
    fun isEmptyFilterExpression(): Boolean
}
