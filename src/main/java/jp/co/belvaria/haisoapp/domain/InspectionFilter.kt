/*
 * Collects WHERE-clause builders and ORDER BY entries for inspection queries. Each per-column
 * helper fixes that column's SQL expression and JDBC type. Filter helpers append to builders, and
 * addWhere later hands the query to each builder in the order it was added. Ordering helpers
 * append SortOrder entries to orders, which addOrders writes out as SQL text. Sort expressions
 * carrying the ins and de prefixes are copied into the SQL verbatim, so the surrounding query must
 * define both aliases.
 */
package jp.co.belvaria.haisoapp.domain

import java.sql.Types
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * Every filter and order helper only appends and nothing is deduplicated, so calling a helper
 * twice adds the same condition or sort key twice.
 */
class InspectionFilter : FilterBase() {
    /**
     * Passes the query to each builder in insertion order, so conditions reach it in call order.
     * With no builders the query is not touched here.
     */
    fun addWhere(query: QueryBuilder) {
        builders.forEach {
            it.addWhere(query)
        }
    }

    /**
     * In each ordering pair, the one-argument form uses NullOrder.Default and the two-argument
     * form passes the caller's null placement. The first string is the SQL expression; the second
     * matches the name that addOrder maps to this setter.
     */
    fun setDeliveryEventIdOrder(dir: SortDirection) {
        orders.add(SortOrder("ins.deliveryEventId", "deliveryEventId", dir, NullOrder.Default))
    }

    fun setDeliveryEventIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("ins.deliveryEventId", "deliveryEventId", dir, nullOrder))
    }

    fun setInspectionTypeOrder(dir: SortDirection) {
        orders.add(SortOrder("ins.inspectionType", "inspectionType", dir, NullOrder.Default))
    }

    fun setInspectionTypeOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("ins.inspectionType", "inspectionType", dir, nullOrder))
    }

    fun setUnloadingCrewStaffIdOrder(dir: SortDirection) {
        orders.add(SortOrder("ins.unloadingCrewStaffId", "unloadingCrewStaffId", dir, NullOrder.Default))
    }

    fun setUnloadingCrewStaffIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("ins.unloadingCrewStaffId", "unloadingCrewStaffId", dir, nullOrder))
    }

    fun setUnloadingArrivalTimeOrder(dir: SortDirection) {
        orders.add(SortOrder("ins.unloadingArrivalTime", "unloadingArrivalTime", dir, NullOrder.Default))
    }

    fun setUnloadingArrivalTimeOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("ins.unloadingArrivalTime", "unloadingArrivalTime", dir, nullOrder))
    }

    /**
     * Delivery-date, staff, node and occurAt sort keys use the de alias, unlike the ins columns
     * above.
     */
    fun setDeliveryDateOrder(dir: SortDirection) {
        orders.add(SortOrder("de.deliveryDate", "deliveryDate", dir, NullOrder.Default))
    }

    fun setDeliveryDateOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("de.deliveryDate", "deliveryDate", dir, nullOrder))
    }

    fun setStaffIdOrder(dir: SortDirection) {
        orders.add(SortOrder("de.staffId", "staffId", dir, NullOrder.Default))
    }

    fun setStaffIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("de.staffId", "staffId", dir, nullOrder))
    }

    fun setNodeIdOrder(dir: SortDirection) {
        orders.add(SortOrder("de.nodeId", "nodeId", dir, NullOrder.Default))
    }

    fun setNodeIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("de.nodeId", "nodeId", dir, nullOrder))
    }

    fun setOccurAtOrder(dir: SortDirection) {
        orders.add(SortOrder("de.occurAt", "occurAt", dir, NullOrder.Default))
    }

    fun setOccurAtOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("de.occurAt", "occurAt", dir, nullOrder))
    }

    /**
     * Maps a column name to its setter. Names match case-sensitively, and an unknown name adds no
     * order and raises no error.
     */
    override fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {
        when (name) {
            "staffId" -> setStaffIdOrder(dir, nullOrder)
            "occurAt" -> setOccurAtOrder(dir, nullOrder)
            "nodeId" -> setNodeIdOrder(dir, nullOrder)
            "inspectionType" -> setInspectionTypeOrder(dir, nullOrder)
            "deliveryDate" -> setDeliveryDateOrder(dir, nullOrder)
            "deliveryEventId" -> setDeliveryEventIdOrder(dir, nullOrder)
            "unloadingArrivalTime" -> setUnloadingArrivalTimeOrder(dir, nullOrder)
            "unloadingCrewStaffId" -> setUnloadingCrewStaffIdOrder(dir, nullOrder)
        }
    }

    /**
     * True exactly when addOrders will emit an ORDER BY clause.
     */
    override fun hasOrders() = orders.isNotEmpty()

    /**
     * Clears only the sort keys; the filter builders are kept.
     */
    override fun resetOrders() = orders.clear()

    /**
     * Adds a caller-built SortOrder as it is, bypassing the name mapping, so its expression goes
     * into the SQL unchanged.
     */
    fun addOrder(order: SortOrder) {
        orders.add(order)
    }

    /**
     * Appends to the caller's existing SQL text. With an empty list nothing is appended, not even
     * ORDER BY.
     */
    fun addOrders(query: StringBuilder) {
        if (orders.size > 0) {
            query.append(" ORDER BY ")
            // isFirst puts a comma only between entries, never before the first one.
            var isFirst = true
            orders.forEach { order ->
                if (isFirst) {
                    isFirst = false
                } else {
                    query.append(",")
                }
                // nullOrderKey is written directly before the expression with no separator, so any
                // spacing must be inside the key itself. For example, ins.inspectionType Asc
                // followed by de.occurAt Desc yields " ORDER BY <key1>ins.inspectionType
                // ASC,<key2>de.occurAt DESC".
                query.append(order.nullOrderKey)
                query.append(order.expr)
                // Only Asc produces ASC; every other direction value is written as DESC.
                when (order.dir) {
                    SortDirection.Asc -> query.append(" ASC")
                    else -> query.append(" DESC")
                }
            }
        }
    }

    /**
     * Sort keys in the order they were added; the first entry is the primary sort.
     */
    val orders = arrayListOf<SortOrder>()

    /**
     * Each column has five filter overloads. This full form builds the expression, and the shorter
     * forms fill any absent parameters with null. The FilterExpression form skips a null
     * expression, and the list form skips a null list and adds one builder per element.
     */
    fun addDeliveryEventIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        val builder = FilterExpressionBuilder<Int>("ins.deliveryEventId", Types.INTEGER, op, parameter1, parameter2)
        builders.add(builder)
    }

    fun addDeliveryEventIdFilter(op: Op, parameter1: Int?) =
        addDeliveryEventIdFilter(op, parameter1, null)

    fun addDeliveryEventIdFilter(op: Op) =
        addDeliveryEventIdFilter(op, null, null)

    fun addDeliveryEventIdFilter(expr: FilterExpression<Int>?) {
        if (expr != null) {
            addDeliveryEventIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addDeliveryEventIdFilters(list: List<FilterExpression<Int>>?) {
        list?.forEach { expr ->
            addDeliveryEventIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addInspectionTypeFilter(op: Op, parameter1: InspectionType?, parameter2: InspectionType?) {
        // The enum is passed by its Int value under Types.INTEGER, so InspectionType.Unloading
        // binds as 2. A null parameter stays null.
        val builder = FilterExpressionBuilder<Int>("ins.inspectionType", Types.INTEGER, op, parameter1?.value, parameter2?.value)
        builders.add(builder)
    }

    fun addInspectionTypeFilter(op: Op, parameter1: InspectionType?) =
        addInspectionTypeFilter(op, parameter1, null)

    fun addInspectionTypeFilter(op: Op) =
        addInspectionTypeFilter(op, null, null)

    fun addInspectionTypeFilter(expr: FilterExpression<InspectionType>?) {
        if (expr != null) {
            addInspectionTypeFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addInspectionTypeFilters(list: List<FilterExpression<InspectionType>>?) {
        list?.forEach { expr ->
            addInspectionTypeFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addUnloadingCrewStaffIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        val builder = FilterExpressionBuilder<Int>("ins.unloadingCrewStaffId", Types.INTEGER, op, parameter1, parameter2)
        builders.add(builder)
    }

    fun addUnloadingCrewStaffIdFilter(op: Op, parameter1: Int?) =
        addUnloadingCrewStaffIdFilter(op, parameter1, null)

    fun addUnloadingCrewStaffIdFilter(op: Op) =
        addUnloadingCrewStaffIdFilter(op, null, null)

    fun addUnloadingCrewStaffIdFilter(expr: FilterExpression<Int>?) {
        if (expr != null) {
            addUnloadingCrewStaffIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addUnloadingCrewStaffIdFilters(list: List<FilterExpression<Int>>?) {
        list?.forEach { expr ->
            addUnloadingCrewStaffIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * Arrival time is filtered as VARCHAR, so values are handed on as strings, not as parsed
     * times.
     */
    fun addUnloadingArrivalTimeFilter(op: Op, parameter1: String?, parameter2: String?) {
        val builder = FilterExpressionBuilder<String>("ins.unloadingArrivalTime", Types.VARCHAR, op, parameter1, parameter2)
        builders.add(builder)
    }

    fun addUnloadingArrivalTimeFilter(op: Op, parameter1: String?) =
        addUnloadingArrivalTimeFilter(op, parameter1, null)

    fun addUnloadingArrivalTimeFilter(op: Op) =
        addUnloadingArrivalTimeFilter(op, null, null)

    fun addUnloadingArrivalTimeFilter(expr: FilterExpression<String>?) {
        if (expr != null) {
            addUnloadingArrivalTimeFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addUnloadingArrivalTimeFilters(list: List<FilterExpression<String>>?) {
        list?.forEach { expr ->
            addUnloadingArrivalTimeFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * LocalDate values pass through unchanged under Types.DATE.
     */
    fun addDeliveryDateFilter(op: Op, parameter1: LocalDate?, parameter2: LocalDate?) {
        val builder = FilterExpressionBuilder<LocalDate>("de.deliveryDate", Types.DATE, op, parameter1, parameter2)
        builders.add(builder)
    }

    fun addDeliveryDateFilter(op: Op, parameter1: LocalDate?) =
        addDeliveryDateFilter(op, parameter1, null)

    fun addDeliveryDateFilter(op: Op) =
        addDeliveryDateFilter(op, null, null)

    fun addDeliveryDateFilter(expr: FilterExpression<LocalDate>?) {
        if (expr != null) {
            addDeliveryDateFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addDeliveryDateFilters(list: List<FilterExpression<LocalDate>>?) {
        list?.forEach { expr ->
            addDeliveryDateFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addStaffIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        val builder = FilterExpressionBuilder<Int>("de.staffId", Types.INTEGER, op, parameter1, parameter2)
        builders.add(builder)
    }

    fun addStaffIdFilter(op: Op, parameter1: Int?) =
        addStaffIdFilter(op, parameter1, null)

    fun addStaffIdFilter(op: Op) =
        addStaffIdFilter(op, null, null)

    fun addStaffIdFilter(expr: FilterExpression<Int>?) {
        if (expr != null) {
            addStaffIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addStaffIdFilters(list: List<FilterExpression<Int>>?) {
        list?.forEach { expr ->
            addStaffIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addNodeIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        val builder = FilterExpressionBuilder<Int>("de.nodeId", Types.INTEGER, op, parameter1, parameter2)
        builders.add(builder)
    }

    fun addNodeIdFilter(op: Op, parameter1: Int?) =
        addNodeIdFilter(op, parameter1, null)

    fun addNodeIdFilter(op: Op) =
        addNodeIdFilter(op, null, null)

    fun addNodeIdFilter(expr: FilterExpression<Int>?) {
        if (expr != null) {
            addNodeIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addNodeIdFilters(list: List<FilterExpression<Int>>?) {
        list?.forEach { expr ->
            addNodeIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * LocalDateTime values pass through unchanged under Types.TIMESTAMP.
     */
    fun addOccurAtFilter(op: Op, parameter1: LocalDateTime?, parameter2: LocalDateTime?) {
        val builder = FilterExpressionBuilder<LocalDateTime>("de.occurAt", Types.TIMESTAMP, op, parameter1, parameter2)
        builders.add(builder)
    }

    fun addOccurAtFilter(op: Op, parameter1: LocalDateTime?) =
        addOccurAtFilter(op, parameter1, null)

    fun addOccurAtFilter(op: Op) =
        addOccurAtFilter(op, null, null)

    fun addOccurAtFilter(expr: FilterExpression<LocalDateTime>?) {
        if (expr != null) {
            addOccurAtFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addOccurAtFilters(list: List<FilterExpression<LocalDateTime>>?) {
        list?.forEach { expr ->
            addOccurAtFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * Wraps this filter's builder list in a Conjunction, so that it can be added to another
     * InspectionFilter as a single entry.
     */
    fun toConjunction() = Conjunction<InspectionFilter>(builders)

    /**
     * The group is appended as one builder, so addWhere reaches its contents through that single
     * entry.
     */
    fun addConjunction(conjunction: Conjunction<InspectionFilter>) {
        builders.add(conjunction)
    }

    /**
     * Wraps this filter's builder list in an InclusiveOr, so that it can be added to another
     * InspectionFilter as one entry.
     */
    fun toInclusiveOr() = InclusiveOr<InspectionFilter>(builders)

    fun addInclusiveOr(inclusiveOr: InclusiveOr<InspectionFilter>) {
        builders.add(inclusiveOr)
    }

    /**
     * Ordered filter entries, holding single-column expressions and nested groups alike. Internal
     * visibility limits access to this module.
     */
    internal val builders = arrayListOf<IFilterExpressionBuilder>()
}
