/*
 * Collects the sort orders and condition builders that RecipientDao splices into its SELECT and
 * count queries. Callers add any number of orders and filters. The DAO then calls addWhere and
 * afterwards addOrders on a StringBuilder that already holds the SELECT text. Every column
 * expression uses the r alias, so they fit only queries that alias Recipient as r. Condition
 * groups can be taken out with toConjunction or toInclusiveOr and nested into another filter.
 */
package jp.co.belvaria.haisoapp.domain

import java.sql.Types

class RecipientFilter : FilterBase() {
    /**
     * Sort keys in the order they were added; the first becomes the primary key of ORDER BY.
     * Adding the same column twice writes it twice.
     */
    val orders = ArrayList<SortOrder>()
    /**
     * Plain column filters and nested Conjunction or InclusiveOr groups share this list and are
     * applied in insertion order.
     */
    internal val builders =
        ArrayList<IFilterExpressionBuilder>()

    /**
     * Passes the same QueryBuilder to each builder in turn; with no builders nothing is appended.
     */
    fun addWhere(query: QueryBuilder) {
        for (builder in builders) {
            builder.addWhere(query)
        }
    }

    /**
     * Uses NullOrder.Default; the two-argument overload lets the caller choose the null ordering.
     */
    fun setRecipientIdOrder(dir: SortDirection) {
        this.orders.add(
            SortOrder(
                expr = "r.recipientId",
                key = "recipientId",
                dir = dir,
                nullOrder = NullOrder.Default
            )
        )
    }

    fun setRecipientIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        this.orders.add(
            SortOrder(
                expr = "r.recipientId",
                key = "recipientId",
                dir = dir,
                nullOrder = nullOrder
            )
        )
    }

    fun setHospitalCodeOrder(dir: SortDirection) {
        this.orders.add(
            SortOrder(
                expr = "r.hospitalCode",
                key = "hospitalCode",
                dir = dir,
                nullOrder = NullOrder.Default
            )
        )
    }

    fun setHospitalCodeOrder(dir: SortDirection, nullOrder: NullOrder) {
        this.orders.add(
            SortOrder(
                expr = "r.hospitalCode",
                key = "hospitalCode",
                dir = dir,
                nullOrder = nullOrder
            )
        )
    }

    fun setRecipientNameOrder(dir: SortDirection) {
        this.orders.add(
            SortOrder(
                expr = "r.recipientName",
                key = "recipientName",
                dir = dir,
                nullOrder = NullOrder.Default
            )
        )
    }

    fun setRecipientNameOrder(dir: SortDirection, nullOrder: NullOrder) {
        this.orders.add(
            SortOrder(
                expr = "r.recipientName",
                key = "recipientName",
                dir = dir,
                nullOrder = nullOrder
            )
        )
    }

    /**
     * Maps a key name to its setter. Names other than recipientId, hospitalCode and recipientName
     * are ignored without error.
     */
    override fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {
        when (name) {
            "recipientId" -> setRecipientIdOrder(dir, nullOrder)
            "hospitalCode" -> setHospitalCodeOrder(dir, nullOrder)
            "recipientName" -> setRecipientNameOrder(dir, nullOrder)
        }
    }

    override fun hasOrders() = orders.isNotEmpty()

    /**
     * Clears only the orders; conditions already added to builders stay in place.
     */
    override fun resetOrders() = orders.clear()

    /**
     * Appends the given order unchanged, so its expr is written into the SQL text as it stands.
     */
    fun addOrder(order: SortOrder) {
        this.orders.add(order)
    }

    fun addOrders(query: StringBuilder) {
        // With no orders nothing is written, and the query stays unsorted.
        if (orders.size > 0) {
            query.append(" ORDER BY ")
            var isFirst = true
            for (order in orders) {
                if (isFirst) {
                    // first
                    isFirst = false
                } else {
                    query.append(",")
                }
                // Each key is written as its nullOrderKey text, then the column, then the
                // direction. For example, hospitalCode Asc then recipientId Desc gives " ORDER BY
                // " + key + "r.hospitalCode ASC," + key + "r.recipientId DESC".
                query.append(order.nullOrderKey)
                query.append(order.expr)
                // Any direction other than Asc is written as DESC.
                if (order.dir == SortDirection.Asc) {
                    query.append(" ASC")
                } else {
                    query.append(" DESC")
                }
            }
        }
    }

    /**
     * Values are tagged with java.sql.Types.INTEGER and stored with op as given. The shorter
     * overloads pass null for the parameters they omit.
     */
    fun addRecipientIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        builders.add(
            FilterExpressionBuilder(
                "r.recipientId",
                Types.INTEGER,
                op,
                parameter1,
                parameter2
            )
        )
    }

    fun addRecipientIdFilter(op: Op, parameter1: Int?) {
        addRecipientIdFilter(op, parameter1, null)
    }

    fun addRecipientIdFilter(op: Op) {
        addRecipientIdFilter(op, null, null)
    }

    /**
     * A null expression adds nothing.
     */
    fun addRecipientIdFilter(expr: FilterExpression<Int>?) {
        expr?.let {
            addRecipientIdFilter(it.op, it.parameter1, it.parameter2)
        }
    }

    /**
     * A null list adds nothing; each element becomes its own builder, in list order.
     */
    fun addRecipientIdFilters(list: List<FilterExpression<Int>>?) {
        list?.let {
            for (expr in it) {
                addRecipientIdFilter(expr.op, expr.parameter1, expr.parameter2)
            }
        }
    }

    /**
     * Same as the id filter, but the values are tagged as VARCHAR for the hospitalCode column.
     */
    fun addHospitalCodeFilter(op: Op, parameter1: String?, parameter2: String?) {
        builders.add(
            FilterExpressionBuilder(
                "r.hospitalCode",
                Types.VARCHAR,
                op,
                parameter1,
                parameter2
            )
        )
    }

    fun addHospitalCodeFilter(op: Op, parameter1: String?) {
        addHospitalCodeFilter(op, parameter1, null)
    }

    fun addHospitalCodeFilter(op: Op) {
        addHospitalCodeFilter(op, null, null)
    }

    fun addHospitalCodeFilter(expr: FilterExpression<String>?) {
        expr?.let {
            addHospitalCodeFilter(it.op, it.parameter1, it.parameter2)
        }
    }

    fun addHospitalCodeFilters(list: List<FilterExpression<String>>?) {
        list?.let {
            for (expr in it) {
                addHospitalCodeFilter(expr.op, expr.parameter1, expr.parameter2)
            }
        }
    }

    /**
     * Same pattern for recipientName, with the values tagged as VARCHAR.
     */
    fun addRecipientNameFilter(op: Op, parameter1: String?, parameter2: String?) {
        builders.add(
            FilterExpressionBuilder(
                "r.recipientName",
                Types.VARCHAR,
                op,
                parameter1,
                parameter2
            )
        )
    }

    fun addRecipientNameFilter(op: Op, parameter1: String?) {
        addRecipientNameFilter(op, parameter1, null)
    }

    fun addRecipientNameFilter(op: Op) {
        addRecipientNameFilter(op, null, null)
    }

    fun addRecipientNameFilter(expr: FilterExpression<String>?) {
        expr?.let {
            addRecipientNameFilter(it.op, it.parameter1, it.parameter2)
        }
    }

    fun addRecipientNameFilters(list: List<FilterExpression<String>>?) {
        list?.let {
            for (expr in it) {
                addRecipientNameFilter(expr.op, expr.parameter1, expr.parameter2)
            }
        }
    }

    /**
     * Wraps this filter's builders in a Conjunction that another RecipientFilter can take through
     * addConjunction.
     */
    fun toConjunction(): Conjunction<RecipientFilter> {
        return Conjunction<RecipientFilter>(
            builders
        )
    }

    fun addConjunction(conjunction: Conjunction<RecipientFilter>) {
        builders.add(conjunction)
    }

    /**
     * Wraps this filter's builders in an InclusiveOr for addInclusiveOr on another
     * RecipientFilter.
     */
    fun toInclusiveOr(): InclusiveOr<RecipientFilter> {
        return InclusiveOr<RecipientFilter>(
            builders
        )
    }

    fun addInclusiveOr(inclusiveOr: InclusiveOr<RecipientFilter>) {
        builders.add(inclusiveOr)
    }
}
