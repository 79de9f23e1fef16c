/*
 * Holds the WHERE conditions and ORDER BY entries that DispatchDao splices into its queries on
 * alias d. Each add…Filter call appends a FilterExpressionBuilder for one d column to builders,
 * tagged with that column's java.sql.Types code. addWhere later has every builder, in insertion
 * order, write itself into the QueryBuilder. Sort entries collect in orders, and addOrders writes
 * them in insertion order, so the first one added is the primary sort key. toConjunction and
 * toInclusiveOr wrap builders so that a group of conditions can be added to another filter as a
 * single entry.
 */
package jp.co.belvaria.haisoapp.domain

class DispatchFilter: FilterBase() {
    /**
     * ソート順.
     */
    val orders = ArrayList<SortOrder>()

    /**
     * WHERE句設定.
     */
    fun addWhere(query: QueryBuilder) {
        // フィルター
        builders.forEach { it.addWhere(query) }
    }

    /**
     * ドメインオブジェクトが保持する全フィルター.
     */
    internal val builders = ArrayList<IFilterExpressionBuilder>()

    /**
     * クエリに対して ORDER BY 句を追加.
     */
    fun addOrders(query: StringBuilder) {
        // When orders is empty no clause is written, and SQLite's row order is then unspecified.
        if (orders.size > 0) {
            query.append(" ORDER BY ")
            // The first flag puts commas only between entries; for example, planId Asc then
            // staffId Desc gives " ORDER BY d.planId ASC,d.staffId DESC", assuming nullOrderKey
            // adds nothing.
            var first = true
            for (order in orders) {
                if (first)
                    first = false
                else
                    query.append(",")

                // nullOrderKey is appended directly before the expression with no separator
                // between them.
                query.append(order.nullOrderKey)
                query.append(order.expr)

                // Any direction other than Asc is written as DESC.
                if (order.dir == SortDirection.Asc)
                    query.append(" ASC")
                else
                    query.append(" DESC")
            }
        }
    }

    /**
     * SortOrder を追加.
     */
    fun addOrder(order: SortOrder) {
        // No duplicate check is made, so adding the same column twice writes it twice.
        orders.add(order)
    }

    /**
     * The one-argument setters use NullOrder.Default.
     */
    fun setDispatchIdOrder(dir: SortDirection) {
        setDispatchIdOrder(dir, NullOrder.Default)
    }

    fun setDispatchIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        // Each set…Order call appends to orders and does not replace an earlier entry for the same
        // column; the "d." prefix matches the alias used in every DispatchDao query.
        orders.add(SortOrder("d.dispatchId", "dispatchId", dir, nullOrder))
    }

    fun setPlanIdOrder(dir: SortDirection) {
        setPlanIdOrder(dir, NullOrder.Default)
    }

    fun setPlanIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("d.planId", "planId", dir, nullOrder))
    }

    fun setStaffIdOrder(dir: SortDirection) {
        setStaffIdOrder(dir, NullOrder.Default)
    }

    fun setStaffIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("d.staffId", "staffId", dir, nullOrder))
    }

    fun setRouteUuidOrder(dir: SortDirection) {
        setRouteUuidOrder(dir, NullOrder.Default)
    }

    fun setRouteUuidOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("d.routeUuid", "routeUuid", dir, nullOrder))
    }

    fun setRouteNameOrder(dir: SortDirection) {
        setRouteNameOrder(dir, NullOrder.Default)
    }

    fun setRouteNameOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("d.routeName", "routeName", dir, nullOrder))
    }

    /**
     * ソート条件の追加.
     */
    override fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {
        // Names are matched exactly and case-sensitively; an unknown name adds nothing and raises
        // no error.
        when (name) {
            "dispatchId" -> setDispatchIdOrder(dir, nullOrder)
            "planId" -> setPlanIdOrder(dir, nullOrder)
            "staffId" -> setStaffIdOrder(dir, nullOrder)
            "routeUuid" -> setRouteUuidOrder(dir, nullOrder)
            "routeName" -> setRouteNameOrder(dir, nullOrder)
        }
    }

    /**
     * These overrides let code that only sees a FilterBase check or clear this filter's sort
     * entries.
     */
    override fun hasOrders() = orders.isNotEmpty()

    override fun resetOrders() = orders.clear()

    /**
     * dispatchId のフィルターを追加.
     */
    fun addDispatchIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        // Each call adds one more condition rather than replacing an earlier one for the column;
        // Int values are tagged INTEGER.
        builders.add(FilterExpressionBuilder("d.dispatchId", java.sql.Types.INTEGER, op, parameter1, parameter2))
    }

    /**
     * dispatchId のフィルターを追加.
     */
    fun addDispatchIdFilter(op: Op, parameter1: Int?) {
        // The one-value form passes null as the second parameter.
        addDispatchIdFilter(op, parameter1, null)
    }

    fun addDispatchIdFilter(op: Op) {
        // The op is passed with both parameters null.
        addDispatchIdFilter(op, null, null)
    }

    /**
     * dispatchId のフィルターを追加.
     */
    fun addDispatchIdFilter(expr: FilterExpression<Int>?) {
        // A null expression adds nothing.
        if (expr != null) {
            addDispatchIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * dispatchId のフィルターを追加.
     */
    fun addDispatchIdFilters(list: List<FilterExpression<Int>>?) {
        // A null or empty list adds nothing; each item becomes its own condition, in list order.
        if (list != null) {
            for (item in list) {
                addDispatchIdFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    /**
     * planId のフィルターを追加.
     */
    fun addPlanIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        // Same pattern as dispatchId, on d.planId with INTEGER values.
        builders.add(FilterExpressionBuilder("d.planId", java.sql.Types.INTEGER, op, parameter1, parameter2))
    }

    /**
     * planId のフィルターを追加.
     */
    fun addPlanIdFilter(op: Op, parameter1: Int?) {
        addPlanIdFilter(op, parameter1, null)
    }

    fun addPlanIdFilter(op: Op) {
        addPlanIdFilter(op, null, null)
    }

    /**
     * planId のフィルターを追加.
     */
    fun addPlanIdFilter(expr: FilterExpression<Int>?) {
        if (expr != null) {
            addPlanIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * planId のフィルターを追加.
     */
    fun addPlanIdFilters(list: List<FilterExpression<Int>>?) {
        if (list != null) {
            for (item in list) {
                addPlanIdFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    /**
     * staffId のフィルターを追加.
     */
    fun addStaffIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        // Same pattern, on d.staffId with INTEGER values.
        builders.add(FilterExpressionBuilder("d.staffId", java.sql.Types.INTEGER, op, parameter1, parameter2))
    }

    /**
     * staffId のフィルターを追加.
     */
    fun addStaffIdFilter(op: Op, parameter1: Int?) {
        addStaffIdFilter(op, parameter1, null)
    }

    fun addStaffIdFilter(op: Op) {
        addStaffIdFilter(op, null, null)
    }

    /**
     * staffId のフィルターを追加.
     */
    fun addStaffIdFilter(expr: FilterExpression<Int>?) {
        if (expr != null) {
            addStaffIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * staffId のフィルターを追加.
     */
    fun addStaffIdFilters(list: List<FilterExpression<Int>>?) {
        if (list != null) {
            for (item in list) {
                addStaffIdFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    /**
     * routeUuid のフィルターを追加.
     */
    fun addRouteUuidFilter(op: Op, parameter1: String?, parameter2: String?) {
        // The String columns are tagged VARCHAR instead of INTEGER.
        builders.add(FilterExpressionBuilder("d.routeUuid", java.sql.Types.VARCHAR, op, parameter1, parameter2))
    }

    /**
     * routeUuid のフィルターを追加.
     */
    fun addRouteUuidFilter(op: Op, parameter1: String?) {
        addRouteUuidFilter(op, parameter1, null)
    }

    fun addRouteUuidFilter(op: Op) {
        addRouteUuidFilter(op, null, null)
    }

    /**
     * routeUuid のフィルターを追加.
     */
    fun addRouteUuidFilter(expr: FilterExpression<String>?) {
        if (expr != null) {
            addRouteUuidFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * routeUuid のフィルターを追加.
     */
    fun addRouteUuidFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (item in list) {
                addRouteUuidFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    /**
     * routeName のフィルターを追加.
     */
    fun addRouteNameFilter(op: Op, parameter1: String?, parameter2: String?) {
        // Same String pattern, on d.routeName.
        builders.add(FilterExpressionBuilder("d.routeName", java.sql.Types.VARCHAR, op, parameter1, parameter2))
    }

    /**
     * routeName のフィルターを追加.
     */
    fun addRouteNameFilter(op: Op, parameter1: String?) {
        addRouteNameFilter(op, parameter1, null)
    }

    fun addRouteNameFilter(op: Op) {
        addRouteNameFilter(op, null, null)
    }

    /**
     * routeName のフィルターを追加.
     */
    fun addRouteNameFilter(expr: FilterExpression<String>?) {
        if (expr != null) {
            addRouteNameFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * routeName のフィルターを追加.
     */
    fun addRouteNameFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (item in list) {
                addRouteNameFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    /**
     * AND 式を生成。
     */
    fun toConjunction(): Conjunction<DispatchFilter> {
        // Wraps the builders collected so far, so a filter used only as a source of conditions can
        // be grouped and added to another filter.
        return Conjunction(builders)
    }

    /**
     * AND 式を追加。
     */
    fun addConjunction(conjunction: Conjunction<DispatchFilter>) {
        // The whole conjunction becomes one entry in builders and is written when addWhere reaches
        // it.
        builders.add(conjunction)
    }

    /**
     * OR 式を生成。
     */
    fun toInclusiveOr(): InclusiveOr<DispatchFilter> {
        return InclusiveOr(builders)
    }

    /**
     * OR 式を追加。
     */
    fun addInclusiveOr(inclusiveOr: InclusiveOr<DispatchFilter>) {
        // Added as one entry, like addConjunction, so its conditions are written together when
        // addWhere reaches it.
        builders.add(inclusiveOr)
    }

}
