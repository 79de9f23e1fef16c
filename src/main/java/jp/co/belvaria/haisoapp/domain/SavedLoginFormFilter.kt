/*
 * Collects sort orders and filter expression builders for queries over SavedLoginForm, using the
 * slf alias that the DAO's select also uses. Callers add SortOrder entries through the typed
 * setters, by column name, or directly; addWhere and addOrders then write the WHERE and ORDER BY
 * parts into a query being assembled. Orders render in the order they were added. toConjunction
 * and toInclusiveOr hand the same builders list to a new group, which can then be added back as a
 * single builder.
 */
package jp.co.belvaria.haisoapp.domain

class SavedLoginFormFilter : FilterBase() {
    val orders: ArrayList<SortOrder> = ArrayList()
    internal val builders: ArrayList<IFilterExpressionBuilder> = ArrayList()
    fun addWhere(query: QueryBuilder) {
        for (builder in builders) {
            builder.addWhere(query)
        }
    }

    /**
     * Each call appends a new sort key, so calling it twice adds a second key instead of replacing
     * the first.
     */
    fun setLoginIdOrder(dir: SortDirection) {
        orders.add(SortOrder("slf.loginId", "loginId", dir, NullOrder.Default))
    }

    fun setLoginIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("slf.loginId", "loginId", dir, nullOrder))
    }

    fun setPasswordOrder(dir: SortDirection) {
        orders.add(SortOrder("slf.password", "password", dir, NullOrder.Default))
    }

    fun setPasswordOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("slf.password", "password", dir, nullOrder))
    }

    /**
     * A name other than loginId or password is ignored without error.
     */
    override fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {
        if (name == "loginId") {
            setLoginIdOrder(dir, nullOrder)
            return
        }
        if (name == "password") {
            setPasswordOrder(dir, nullOrder)
            return
        }
    }

    override fun hasOrders() = orders.isNotEmpty()

    override fun resetOrders() = orders.clear()

    fun addOrder(order: SortOrder) {
        orders.add(order)
    }

    fun addOrders(query: StringBuilder) {
        // With no orders, nothing is appended and the query keeps its default row order.
        if (orders.size > 0) {
            query.append(" ORDER BY ")
            var first = true
            for (order in orders) {
                if (first == true) {
                    first = false
                } else {
                    query.append(",")
                }
                // nullOrderKey is written directly before the column expression with no separator.
                // For example, loginId Asc then password Desc gives " ORDER BY " + key1 +
                // "slf.loginId ASC," + key2 + "slf.password DESC".
                query.append(order.nullOrderKey)
                query.append(order.expr)
                // Any direction other than Asc renders as DESC.
                if (order.dir == SortDirection.Asc) {
                    query.append(" ASC")
                } else {
                    query.append(" DESC")
                }
            }
        }
    }

    fun toConjunction(): Conjunction<SavedLoginFormFilter> {
        return Conjunction(builders)
    }

    fun addConjunction(conjunction: Conjunction<SavedLoginFormFilter>) {
        builders.add(conjunction)
    }

    fun toInclusiveOr(): InclusiveOr<SavedLoginFormFilter> {
        return InclusiveOr(builders)
    }

    fun addInclusiveOr(inclusiveOr: InclusiveOr<SavedLoginFormFilter>) {
        builders.add(inclusiveOr)
    }
}
