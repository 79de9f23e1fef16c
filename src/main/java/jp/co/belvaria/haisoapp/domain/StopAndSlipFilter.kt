/*
 * Collects sort orders and WHERE conditions for a query over stop-slip rows (aliased "ss") and
 * slip rows (aliased "slip"). The column-specific filter overloads all end up adding one
 * FilterExpressionBuilder to builders, holding the column, its JDBC type, the operator and up to
 * two operands. addWhere then hands the query to each builder in the order they were added. The
 * order setters append SortOrder entries that addOrders writes out as an ORDER BY clause.
 * toConjunction and toInclusiveOr wrap the builder list so that another filter can nest it as a
 * single group.
 */
package jp.co.belvaria.haisoapp.domain

import java.sql.Types

class StopAndSlipFilter : FilterBase()
{
    //#region property
    val orders = arrayListOf<SortOrder>()
    //#endregion

    //#region method

    internal val builders = arrayListOf<IFilterExpressionBuilder>()

    /**
     * With no builders this adds nothing to the query.
     */
    fun addWhere(query: QueryBuilder)
    {
        for (builder in this.builders)
        {
            builder.addWhere(query)
        }
    }

    public fun setStopIdOrder(dir: SortDirection)
    {
        this.orders.add(SortOrder("ss.stopId", "stopId", dir, NullOrder.Default))
    }

    public fun setStopIdOrder(dir: SortDirection, nullOrder: NullOrder)
    {
        this.orders.add(SortOrder("ss.stopId", "stopId", dir, nullOrder))
    }

    public fun setSlipIdOrder(dir: SortDirection)
    {
        this.orders.add(SortOrder("ss.slipId", "slipId", dir, NullOrder.Default))
    }

    public fun setSlipIdOrder(dir: SortDirection, nullOrder: NullOrder)
    {
        this.orders.add(SortOrder("ss.slipId", "slipId", dir, nullOrder))
    }

    public fun setSlipNoOrder(dir: SortDirection)
    {
        this.orders.add(SortOrder("slip.slipNo", "slipNo", dir, NullOrder.Default))
    }

    public fun setSlipNoOrder(dir: SortDirection, nullOrder: NullOrder)
    {
        this.orders.add(SortOrder("slip.slipNo", "slipNo", dir, nullOrder))
    }

    /**
     * Names other than "stopId", "slipId" and "slipNo" match no branch and are ignored without
     * error; for example, ("slipNo", Desc, n) appends a SortOrder on slip.slipNo.
     */
    override public fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder)
    {
        when (name)
        {
            "stopId" -> this.setStopIdOrder(dir, nullOrder)
            "slipId" -> this.setSlipIdOrder(dir, nullOrder)
            "slipNo" -> this.setSlipNoOrder(dir, nullOrder)
        }
    }

    public fun addOrder(order: SortOrder)
    {
        this.orders.add(order)
    }

    fun addOrders(query: StringBuilder)
    {
        // Nothing at all is appended when the list is empty, so the query never ends with a bare
        // ORDER BY.
        if (this.orders.size > 0)
        {
            query.append(" ORDER BY ")
            // The flag puts a comma between entries, never before the first one.
            var first = true

            for (order in this.orders)
            {
                if (first)
                {
                    first = false
                }
                else
                {
                    query.append(",")
                }

                // The null-order key is written directly in front of the column expression.
                query.append(order.nullOrderKey)
                query.append(order.expr)

                // Any direction other than Asc falls through to DESC. For example, stopId Asc
                // followed by slipNo Desc gives " ORDER BY " + key + "ss.stopId ASC," + key +
                // "slip.slipNo DESC".
                when (order.dir)
                {
                    SortDirection.Asc -> query.append(" ASC")
                    else -> query.append(" DESC")
                }
            }
        }
    }

    override fun hasOrders() = orders.isNotEmpty()

    override fun resetOrders() = orders.clear()

    /**
     * Binds as INTEGER; the shorter overloads pass null for the operands they omit.
     */
    public fun addStopIdFilter(op: Op, parameter1: Int?, parameter2: Int?)
    {
        this.builders.add(
            FilterExpressionBuilder(
                "ss.stopId",
                Types.INTEGER,
                op,
                parameter1,
                parameter2,
            )
        )
    }

    public fun addStopIdFilter(op: Op, parameter1: Int?)
    {
        this.addStopIdFilter(op, parameter1, null)
    }

    public fun addStopIdFilter(op: Op)
    {
        this.addStopIdFilter(op, null, null)
    }

    /**
     * A null expression adds no builder.
     */
    public fun addStopIdFilter(expr: FilterExpression<Int?>?)
    {
        if (expr != null)
        {
            this.addStopIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * A null list adds nothing; otherwise each element adds one builder, in list order.
     */
    public fun addStopIdFilters(list: List<FilterExpression<Int?>>?)
    {
        if (list != null)
        {
            for (expr in list)
            {
                this.addStopIdFilter(expr.op, expr.parameter1, expr.parameter2)
            }
        }
    }

    public fun addSlipIdFilter(op: Op, parameter1: Int?, parameter2: Int?)
    {
        this.builders.add(
            FilterExpressionBuilder(
                "ss.slipId",
                Types.INTEGER,
                op,
                parameter1,
                parameter2,
            )
        )
    }

    public fun addSlipIdFilter(op: Op, parameter1: Int?)
    {
        this.addSlipIdFilter(op, parameter1, null)
    }

    public fun addSlipIdFilter(op: Op)
    {
        this.addSlipIdFilter(op, null, null)
    }

    public fun addSlipIdFilter(expr: FilterExpression<Int?>?)
    {
        if (expr != null)
        {
            this.addSlipIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    public fun addSlipIdFilters(list: List<FilterExpression<Int?>>?)
    {
        if (list != null)
        {
            for (expr in list)
            {
                this.addSlipIdFilter(expr.op, expr.parameter1, expr.parameter2)
            }
        }
    }

    /**
     * Slip numbers are bound as VARCHAR, unlike the two integer id columns.
     */
    public fun addSlipNoFilter(op: Op, parameter1: String?, parameter2: String?)
    {
        this.builders.add(
            FilterExpressionBuilder(
                "slip.slipNo",
                Types.VARCHAR,
                op,
                parameter1,
                parameter2,
            )
        )
    }

    public fun addSlipNoFilter(op: Op, parameter1: String?)
    {
        this.addSlipNoFilter(op, parameter1, null)
    }

    public fun addSlipNoFilter(op: Op)
    {
        this.addSlipNoFilter(op, null, null)
    }

    public fun addSlipNoFilter(expr: FilterExpression<String?>?)
    {
        if (expr != null)
        {
            this.addSlipNoFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    public fun addSlipNoFilters(list: List<FilterExpression<String?>>?)
    {
        if (list != null)
        {
            for (expr in list)
            {
                this.addSlipNoFilter(expr.op, expr.parameter1, expr.parameter2)
            }
        }
    }

    /**
     * Wraps this filter's builders so that another StopAndSlipFilter can nest them with
     * addConjunction.
     */
    public fun toConjunction(): Conjunction<StopAndSlipFilter> =
        Conjunction(this.builders)

    /**
     * The whole group is stored as a single builder entry.
     */
    public fun addConjunction(conjunction: Conjunction<StopAndSlipFilter>)
    {
        this.builders.add(conjunction)
    }

    public fun toInclusiveOr(): InclusiveOr<StopAndSlipFilter> =
        InclusiveOr(this.builders)

    public fun addInclusiveOr(inclusiveOr: InclusiveOr<StopAndSlipFilter>)
    {
        this.builders.add(inclusiveOr)
    }

    //#endregion
}
