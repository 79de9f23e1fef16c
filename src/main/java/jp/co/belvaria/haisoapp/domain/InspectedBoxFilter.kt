/*
 * Collects optional WHERE-clause builders and ORDER BY entries for queries on the inspected-box
 * table aliased insb, covering the columns inspectedBoxId, inspectedSlipId and boxNo. The filter
 * overloads for each column funnel into one three-argument method, which appends a
 * FilterExpressionBuilder to builders. addWhere later hands each builder the QueryBuilder in the
 * order they were added. The sort setters append SortOrder entries to orders, and addOrders
 * renders them into a StringBuilder in that same order. The builders can also be wrapped as a
 * Conjunction or InclusiveOr and nested into another filter of this type.
 */
package jp.co.belvaria.haisoapp.domain

import java.sql.Types

class InspectedBoxFilter : FilterBase() {

    /**
     * Sort keys are kept in call order, and the first entry becomes the primary key of the
     * rendered ORDER BY.
     */
    val orders: ArrayList<SortOrder> = ArrayList()

    /**
     * Each element adds to the WHERE clause when addWhere runs, and nested Conjunction and
     * InclusiveOr groups sit here alongside single-column builders.
     */
    internal val builders: ArrayList<IFilterExpressionBuilder> = ArrayList()

    /**
     * Delegates to each builder in insertion order, and with no builders nothing is added to
     * query.
     */
    fun addWhere(query: QueryBuilder) {
        builders.forEach { it.addWhere(query) }
    }

    fun setInspectedBoxIdOrder(dir: SortDirection) {
        // Each call appends rather than replaces, so calling it twice yields two sort keys on the
        // same column.
        orders.add(SortOrder("insb.inspectedBoxId", "inspectedBoxId", dir, NullOrder.Default))
    }
    fun setInspectedBoxIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("insb.inspectedBoxId", "inspectedBoxId", dir, nullOrder))
    }

    fun setInspectedSlipIdOrder(dir: SortDirection) {
        orders.add(SortOrder("insb.inspectedSlipId", "inspectedSlipId", dir, NullOrder.Default))
    }
    fun setInspectedSlipIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("insb.inspectedSlipId", "inspectedSlipId", dir, nullOrder))
    }

    fun setBoxNoOrder(dir: SortDirection) {
        orders.add(SortOrder("insb.boxNo", "boxNo", dir, NullOrder.Default))
    }
    fun setBoxNoOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("insb.boxNo", "boxNo", dir, nullOrder))
    }

    /**
     * Maps an external field name to a column, and any name other than the three listed is ignored
     * without error.
     */
    override fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {
        when (name) {
            "inspectedBoxId" -> setInspectedBoxIdOrder(dir, nullOrder)
            "inspectedSlipId" -> setInspectedSlipIdOrder(dir, nullOrder)
            "boxNo" -> setBoxNoOrder(dir, nullOrder)
        }
    }

    override fun hasOrders() = orders.isNotEmpty()

    override fun resetOrders() = orders.clear()

    fun addOrder(order: SortOrder) {
        orders.add(order)
    }

    /**
     * Renders nothing when orders is empty. Otherwise, for an Asc order on boxNo followed by a
     * Desc order on inspectedBoxId, it appends " ORDER BY ", then each entry's nullOrderKey and
     * expr followed by " ASC" or " DESC", with the entries separated by commas.
     */
    fun addOrders(query: StringBuilder) {
        if (orders.size > 0) {
            query.append(" ORDER BY ")
            var isFirst = true
            orders.forEach {
                if (isFirst) {
                    isFirst = false
                } else {
                    query.append(",")
                }
                query.append(it.nullOrderKey)
                query.append(it.expr)
                // Any direction other than Asc is written as DESC.
                if (it.dir == SortDirection.Asc)
                    query.append(" ASC")
                else
                    query.append(" DESC")
            }
        }
    }

    fun addInspectedBoxIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        // Types.INTEGER is the java.sql JDBC type passed along with the Int parameters, and the
        // shorter overloads pass null for the parameters they omit.
        builders.add(FilterExpressionBuilder<Int>("insb.inspectedBoxId", Types.INTEGER, op, parameter1, parameter2))
    }
    fun addInspectedBoxIdFilter(op: Op, parameter1: Int?) {
        this.addInspectedBoxIdFilter(op, parameter1, null)
    }
    fun addInspectedBoxIdFilter(op: Op) {
        this.addInspectedBoxIdFilter(op, null, null)
    }
    /**
     * A null expression adds no filter.
     */
    fun addInspectedBoxIdFilter(expr: FilterExpression<Int>?) {
        if (expr != null) {
            addInspectedBoxIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }
    /**
     * A null or empty list adds nothing, and each element becomes its own builder.
     */
    fun addInspectedBoxIdFilters(list: List<FilterExpression<Int>>?) {
        list?.forEach {
            addInspectedBoxIdFilter(it.op, it.parameter1, it.parameter2)
        }
    }

    fun addInspectedSlipIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        builders.add(FilterExpressionBuilder<Int>("insb.inspectedSlipId", Types.INTEGER, op, parameter1, parameter2))
    }
    fun addInspectedSlipIdFilter(op: Op, parameter1: Int?) {
        this.addInspectedSlipIdFilter(op, parameter1, null)
    }
    fun addInspectedSlipIdFilter(op: Op) {
        this.addInspectedSlipIdFilter(op, null, null)
    }
    fun addInspectedSlipIdFilter(expr: FilterExpression<Int>?) {
        if (expr != null) {
            addInspectedSlipIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }
    fun addInspectedSlipIdFilters(list: List<FilterExpression<Int>>?) {
        list?.forEach {
            addInspectedSlipIdFilter(it.op, it.parameter1, it.parameter2)
        }
    }

    fun addBoxNoFilter(op: Op, parameter1: String?, parameter2: String?) {
        // This is a String column, so the JDBC type passed is VARCHAR.
        builders.add(FilterExpressionBuilder<String>("insb.boxNo", Types.VARCHAR, op, parameter1, parameter2))
    }
    fun addBoxNoFilter(op: Op, parameter1: String?) {
        this.addBoxNoFilter(op, parameter1, null)
    }
    fun addBoxNoFilter(op: Op) {
        this.addBoxNoFilter(op, null, null)
    }
    fun addBoxNoFilter(expr: FilterExpression<String>?) {
        if (expr != null) {
            addBoxNoFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }
    fun addBoxNoFilters(list: List<FilterExpression<String>>?) {
        list?.forEach {
            addBoxNoFilter(it.op, it.parameter1, it.parameter2)
        }
    }

    /**
     * Wraps the current builders list so the group can be added to another filter through
     * addConjunction.
     */
    fun toConjunction(): Conjunction<InspectedBoxFilter> {
        return Conjunction(builders)
    }

    fun addConjunction(conjunction: Conjunction<InspectedBoxFilter>) {
        builders.add(conjunction)
    }

    /**
     * Works like toConjunction but wraps the builders as an InclusiveOr, for use with
     * addInclusiveOr.
     */
    fun toInclusiveOr(): InclusiveOr<InspectedBoxFilter> {
        return InclusiveOr(builders)
    }

    fun addInclusiveOr(inclusiveOr: InclusiveOr<InspectedBoxFilter>) {
        builders.add(inclusiveOr)
    }
}
