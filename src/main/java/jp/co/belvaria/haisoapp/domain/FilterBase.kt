/*
 * Base for filters: holds the optional LIMIT/OFFSET range and ordering hooks that do nothing until
 * a subclass overrides them.
 */
package jp.co.belvaria.haisoapp.domain

open class FilterBase {
    var range: FilterRange? = null

    /**
     * ソート条件の追加.
     */
    fun addOrder(name: String, dir: SortDirection) {
        addOrder(name, dir, NullOrder.Default)
    }

    /**
     * ソート条件の追加.
     */
    open fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {}

    open fun hasOrders(): Boolean {
        return false
    }

    open fun resetOrders() {}
}
