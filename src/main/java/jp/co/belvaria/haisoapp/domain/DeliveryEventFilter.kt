/*
 * Collects sort orders and filter conditions for delivery-event queries whose columns are
 * qualified by the aliases de, ins, del and stf, and writes them into a query as it is assembled.
 * Each setXxxOrder call appends a SortOrder to orders, and addOrder(name, ...) maps a field-name
 * string onto those calls; addOrders later renders the list as an ORDER BY clause in insertion
 * order. Each addXxxFilter overload appends an IFilterExpressionBuilder to builders holding the
 * column, its java.sql.Types code, the operator and up to two parameters, and addWhere hands the
 * query to every builder in turn. Callers register orders and filters first, then call addWhere
 * and addOrders on the query they are building.
 */
package jp.co.belvaria.haisoapp.domain

/**
 * Overrides addOrder, hasOrders and resetOrders from FilterBase; builders has no matching reset
 * here, so filter conditions accumulate for the life of the instance.
 */
class DeliveryEventFilter : FilterBase() {

    /**
     * Insertion order is significant: addOrders emits entries in list order, so the first order
     * registered becomes the primary sort key and later ones only break ties.
     */
    val orders = ArrayList<SortOrder>()

    /**
     * Internal, so only code in the same module can touch it directly; toConjunction and
     * toInclusiveOr hand this list to other types, and addConjunction and addInclusiveOr put
     * composite builders back into it.
     */
    internal val builders = ArrayList<IFilterExpressionBuilder>()

    fun addWhere(query: QueryBuilder) {
        // Builders append their conditions in the order they were added; with an empty list the
        // query is left untouched.
        builders.forEach { it.addWhere(query) }
    }

    /**
     * Every sortable field has this pair of overloads: the one-argument form uses
     * NullOrder.Default and the two-argument form takes an explicit NullOrder. The first SortOrder
     * argument is the alias-qualified column and the second is the field name that addOrder(name,
     * ...) accepts.
     */
    fun setDeliveryEventIdOrder(dir: SortDirection) {
        // Nothing deduplicates, so calling this twice adds two identical entries and the column
        // appears twice in the ORDER BY clause.
        orders.add(SortOrder("de.deliveryEventId", "deliveryEventId", dir, NullOrder.Default))
    }

    fun setDeliveryEventIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("de.deliveryEventId", "deliveryEventId", dir, nullOrder))
    }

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

    fun setDeliveryEventTypeOrder(dir: SortDirection) {
        orders.add(SortOrder("de.deliveryEventType", "deliveryEventType", dir, NullOrder.Default))
    }

    fun setDeliveryEventTypeOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("de.deliveryEventType", "deliveryEventType", dir, nullOrder))
    }

    fun setLastSendAtOrder(dir: SortDirection) {
        orders.add(SortOrder("de.lastSendAt", "lastSendAt", dir, NullOrder.Default))
    }

    fun setLastSendAtOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("de.lastSendAt", "lastSendAt", dir, nullOrder))
    }

    fun setLastSendStatusOrder(dir: SortDirection) {
        orders.add(SortOrder("de.lastSendStatus", "lastSendStatus", dir, NullOrder.Default))
    }

    fun setLastSendStatusOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("de.lastSendStatus", "lastSendStatus", dir, nullOrder))
    }

    /**
     * From here the columns are qualified with ins instead of de, so sorting on them relies on
     * that alias being defined in the query that receives the clause.
     */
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
     * Columns from here on are qualified with del.
     */
    fun setSlipNoOrder(dir: SortDirection) {
        orders.add(SortOrder("del.slipNo", "slipNo", dir, NullOrder.Default))
    }

    fun setSlipNoOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("del.slipNo", "slipNo", dir, nullOrder))
    }

    fun setDeliveryLocationOrder(dir: SortDirection) {
        orders.add(SortOrder("del.deliveryLocation", "deliveryLocation", dir, NullOrder.Default))
    }

    fun setDeliveryLocationOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("del.deliveryLocation", "deliveryLocation", dir, nullOrder))
    }

    fun setRecipientNameOrder(dir: SortDirection) {
        orders.add(SortOrder("del.recipientName", "recipientName", dir, NullOrder.Default))
    }

    fun setRecipientNameOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("del.recipientName", "recipientName", dir, nullOrder))
    }

    fun setCollectedBoxCountOrder(dir: SortDirection) {
        orders.add(SortOrder("del.collectedBoxCount", "collectedBoxCount", dir, NullOrder.Default))
    }

    fun setCollectedBoxCountOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("del.collectedBoxCount", "collectedBoxCount", dir, nullOrder))
    }

    /**
     * The column is stf.staffName, but the field name stored and accepted by addOrder(name, ...)
     * is unloadingCrewStaffName, so callers must use the latter; passing "staffName" matches no
     * branch.
     */
    fun setUnloadingCrewStaffNameOrder(dir: SortDirection) {
        orders.add(SortOrder("stf.staffName", "unloadingCrewStaffName", dir, NullOrder.Default))
    }

    fun setUnloadingCrewStaffNameOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("stf.staffName", "unloadingCrewStaffName", dir, nullOrder))
    }

    /**
     * Maps a field-name string onto the matching explicit-NullOrder setter. The when has no else
     * branch, so an unknown or misspelled name is ignored silently and no order is added. Example:
     * addOrder("slipNo", SortDirection.Desc, nullOrder) appends a SortOrder for del.slipNo with
     * Desc.
     */
    override fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {
        when (name) {
            "deliveryEventId" -> setDeliveryEventIdOrder(dir, nullOrder)
            "deliveryDate" -> setDeliveryDateOrder(dir, nullOrder)
            "staffId" -> setStaffIdOrder(dir, nullOrder)
            "nodeId" -> setNodeIdOrder(dir, nullOrder)
            "occurAt" -> setOccurAtOrder(dir, nullOrder)
            "deliveryEventType" -> setDeliveryEventTypeOrder(dir, nullOrder)
            "lastSendAt" -> setLastSendAtOrder(dir, nullOrder)
            "lastSendStatus" -> setLastSendStatusOrder(dir, nullOrder)
            "inspectionType" -> setInspectionTypeOrder(dir, nullOrder)
            "unloadingCrewStaffId" -> setUnloadingCrewStaffIdOrder(dir, nullOrder)
            "unloadingArrivalTime" -> setUnloadingArrivalTimeOrder(dir, nullOrder)
            "slipNo" -> setSlipNoOrder(dir, nullOrder)
            "deliveryLocation" -> setDeliveryLocationOrder(dir, nullOrder)
            "recipientName" -> setRecipientNameOrder(dir, nullOrder)
            "collectedBoxCount" -> setCollectedBoxCountOrder(dir, nullOrder)
            "unloadingCrewStaffName" -> setUnloadingCrewStaffNameOrder(dir, nullOrder)
        }
    }

    /**
     * True once any setter or addOrder call has run since the last resetOrders.
     */
    override fun hasOrders() = orders.isNotEmpty()

    /**
     * Clears only the sort orders; registered filter builders stay in place.
     */
    override fun resetOrders() = orders.clear()

    /**
     * Appends a caller-built SortOrder with no check against the known fields, so any expression
     * it carries goes into ORDER BY unchanged.
     */
    fun addOrder(order: SortOrder) {
        orders.add(order)
    }

    /**
     * Appends to the caller's StringBuilder, so it belongs after addWhere has written the WHERE
     * part.
     */
    fun addOrders(query: StringBuilder) {

        // With no orders nothing is appended, not even the ORDER BY keyword.
        if (orders.count() > 0) {
            query.append(" ORDER BY ")
            // The counter only serves to skip the comma before the first entry; it has no other
            // use.
            var i = 1
            for (o in orders) {
                // Example with two orders, occurAt Desc then slipNo Asc: " ORDER BY " +
                // nullOrderKey1 + expr1 + " DESC" + "," + nullOrderKey2 + expr2 + " ASC". No space
                // follows the comma.
                if (i != 1) {
                    query.append(",")
                }
                // The null-order key is written directly before the expression, with no separator
                // added here.
                query.append(o.nullOrderKey)
                query.append(o.expr)
                // Any direction other than SortDirection.Asc renders as DESC.
                if (o.dir == SortDirection.Asc) {
                    query.append(" ASC")
                } else {
                    query.append(" DESC")
                }
                i += 1
            }
        }
    }

    /**
     * Every filterable field follows this pattern: the three-argument overload creates the builder
     * and the shorter overloads delegate to it. The builder gets the qualified column, the JDBC
     * type code used for its parameters, the operator and up to two parameter values.
     */
    fun addDeliveryEventIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        builders.add(FilterExpressionBuilder("de.deliveryEventId", java.sql.Types.INTEGER, op, parameter1, parameter2))
    }

    /**
     * The missing second parameter is passed as null, which suits operators that compare against a
     * single value.
     */
    fun addDeliveryEventIdFilter(op: Op, parameter1: Int?) {
        addDeliveryEventIdFilter(op, parameter1, null)
    }

    /**
     * Both parameters are null, for operators that take no value.
     */
    fun addDeliveryEventIdFilter(op: Op) {
        addDeliveryEventIdFilter(op, null, null)
    }

    /**
     * A null expression adds nothing; otherwise its operator and both parameters are forwarded
     * unchanged.
     */
    fun addDeliveryEventIdFilter(expr: FilterExpression<Int>?) {
        if (expr != null) {
            addDeliveryEventIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * A null or empty list adds nothing. Each item becomes its own builder in builders, so three
     * items add three conditions exactly as three separate calls would.
     */
    fun addDeliveryEventIdFilters(list: List<FilterExpression<Int>>?) {
        if (list != null) {
            for (item in list) {
                addDeliveryEventIdFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    /**
     * kotlinx LocalDate values are paired with java.sql.Types.DATE; converting them to a driver
     * type is left to the builder.
     */
    fun addDeliveryDateFilter(op: Op, parameter1: kotlinx.datetime.LocalDate?, parameter2: kotlinx.datetime.LocalDate?) {
        builders.add(FilterExpressionBuilder("de.deliveryDate", java.sql.Types.DATE, op, parameter1, parameter2))
    }

    fun addDeliveryDateFilter(op: Op, parameter1: kotlinx.datetime.LocalDate?) {
        addDeliveryDateFilter(op, parameter1, null)
    }

    fun addDeliveryDateFilter(op: Op) {
        addDeliveryDateFilter(op, null, null)
    }

    fun addDeliveryDateFilter(expr: FilterExpression<kotlinx.datetime.LocalDate>?) {
        if (expr != null) {
            addDeliveryDateFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addDeliveryDateFilters(list: List<FilterExpression<kotlinx.datetime.LocalDate>>?) {
        if (list != null) {
            for (item in list) {
                addDeliveryDateFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    fun addStaffIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        builders.add(FilterExpressionBuilder("de.staffId", java.sql.Types.INTEGER, op, parameter1, parameter2))
    }

    fun addStaffIdFilter(op: Op, parameter1: Int?) {
        addStaffIdFilter(op, parameter1, null)
    }

    fun addStaffIdFilter(op: Op) {
        addStaffIdFilter(op, null, null)
    }

    fun addStaffIdFilter(expr: FilterExpression<Int>?) {
        if (expr != null) {
            addStaffIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addStaffIdFilters(list: List<FilterExpression<Int>>?) {
        if (list != null) {
            for (item in list) {
                addStaffIdFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    fun addNodeIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        builders.add(FilterExpressionBuilder("de.nodeId", java.sql.Types.INTEGER, op, parameter1, parameter2))
    }

    fun addNodeIdFilter(op: Op, parameter1: Int?) {
        addNodeIdFilter(op, parameter1, null)
    }

    fun addNodeIdFilter(op: Op) {
        addNodeIdFilter(op, null, null)
    }

    fun addNodeIdFilter(expr: FilterExpression<Int>?) {
        if (expr != null) {
            addNodeIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addNodeIdFilters(list: List<FilterExpression<Int>>?) {
        if (list != null) {
            for (item in list) {
                addNodeIdFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    /**
     * kotlinx LocalDateTime values are paired with java.sql.Types.TIMESTAMP, as lastSendAt is
     * below.
     */
    fun addOccurAtFilter(op: Op, parameter1: kotlinx.datetime.LocalDateTime?, parameter2: kotlinx.datetime.LocalDateTime?) {
        builders.add(FilterExpressionBuilder("de.occurAt", java.sql.Types.TIMESTAMP, op, parameter1, parameter2))
    }

    fun addOccurAtFilter(op: Op, parameter1: kotlinx.datetime.LocalDateTime?) {
        addOccurAtFilter(op, parameter1, null)
    }

    fun addOccurAtFilter(op: Op) {
        addOccurAtFilter(op, null, null)
    }

    fun addOccurAtFilter(expr: FilterExpression<kotlinx.datetime.LocalDateTime>?) {
        if (expr != null) {
            addOccurAtFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addOccurAtFilters(list: List<FilterExpression<kotlinx.datetime.LocalDateTime>>?) {
        if (list != null) {
            for (item in list) {
                addOccurAtFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    /**
     * The enum is stored as its value field and declared as INTEGER, so the comparison runs
     * against the stored code and not the enum name; a null enum argument becomes a null parameter
     * through the safe call.
     */
    fun addDeliveryEventTypeFilter(op: Op, parameter1: DeliveryEventType?, parameter2: DeliveryEventType?) {
        builders.add(FilterExpressionBuilder("de.deliveryEventType", java.sql.Types.INTEGER, op, parameter1?.value, parameter2?.value))
    }

    fun addDeliveryEventTypeFilter(op: Op, parameter1: DeliveryEventType?) {
        addDeliveryEventTypeFilter(op, parameter1, null)
    }

    fun addDeliveryEventTypeFilter(op: Op) {
        addDeliveryEventTypeFilter(op, null, null)
    }

    fun addDeliveryEventTypeFilter(expr: FilterExpression<DeliveryEventType>?) {
        if (expr != null) {
            addDeliveryEventTypeFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addDeliveryEventTypeFilters(list: List<FilterExpression<DeliveryEventType>>?) {
        if (list != null) {
            for (item in list) {
                addDeliveryEventTypeFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    fun addLastSendAtFilter(op: Op, parameter1: kotlinx.datetime.LocalDateTime?, parameter2: kotlinx.datetime.LocalDateTime?) {
        builders.add(FilterExpressionBuilder("de.lastSendAt", java.sql.Types.TIMESTAMP, op, parameter1, parameter2))
    }

    fun addLastSendAtFilter(op: Op, parameter1: kotlinx.datetime.LocalDateTime?) {
        addLastSendAtFilter(op, parameter1, null)
    }

    fun addLastSendAtFilter(op: Op) {
        addLastSendAtFilter(op, null, null)
    }

    fun addLastSendAtFilter(expr: FilterExpression<kotlinx.datetime.LocalDateTime>?) {
        if (expr != null) {
            addLastSendAtFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addLastSendAtFilters(list: List<FilterExpression<kotlinx.datetime.LocalDateTime>>?) {
        if (list != null) {
            for (item in list) {
                addLastSendAtFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    /**
     * Uses the same enum-to-value conversion as the event type filter, with
     * DeliveryEventSendStatus codes.
     */
    fun addLastSendStatusFilter(op: Op, parameter1: DeliveryEventSendStatus?, parameter2: DeliveryEventSendStatus?) {
        builders.add(FilterExpressionBuilder("de.lastSendStatus", java.sql.Types.INTEGER, op, parameter1?.value, parameter2?.value))
    }

    fun addLastSendStatusFilter(op: Op, parameter1: DeliveryEventSendStatus?) {
        addLastSendStatusFilter(op, parameter1, null)
    }

    fun addLastSendStatusFilter(op: Op) {
        addLastSendStatusFilter(op, null, null)
    }

    fun addLastSendStatusFilter(expr: FilterExpression<DeliveryEventSendStatus>?) {
        if (expr != null) {
            addLastSendStatusFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addLastSendStatusFilters(list: List<FilterExpression<DeliveryEventSendStatus>>?) {
        if (list != null) {
            for (item in list) {
                addLastSendStatusFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    /**
     * Another enum field, using InspectionType.value under the ins alias and INTEGER type.
     */
    fun addInspectionTypeFilter(op: Op, parameter1: InspectionType?, parameter2: InspectionType?) {
        builders.add(FilterExpressionBuilder("ins.inspectionType", java.sql.Types.INTEGER, op, parameter1?.value, parameter2?.value))
    }

    fun addInspectionTypeFilter(op: Op, parameter1: InspectionType?) {
        addInspectionTypeFilter(op, parameter1, null)
    }

    fun addInspectionTypeFilter(op: Op) {
        addInspectionTypeFilter(op, null, null)
    }

    fun addInspectionTypeFilter(expr: FilterExpression<InspectionType>?) {
        if (expr != null) {
            addInspectionTypeFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addInspectionTypeFilters(list: List<FilterExpression<InspectionType>>?) {
        if (list != null) {
            for (item in list) {
                addInspectionTypeFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    fun addUnloadingCrewStaffIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        builders.add(FilterExpressionBuilder("ins.unloadingCrewStaffId", java.sql.Types.INTEGER, op, parameter1, parameter2))
    }

    fun addUnloadingCrewStaffIdFilter(op: Op, parameter1: Int?) {
        addUnloadingCrewStaffIdFilter(op, parameter1, null)
    }

    fun addUnloadingCrewStaffIdFilter(op: Op) {
        addUnloadingCrewStaffIdFilter(op, null, null)
    }

    fun addUnloadingCrewStaffIdFilter(expr: FilterExpression<Int>?) {
        if (expr != null) {
            addUnloadingCrewStaffIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addUnloadingCrewStaffIdFilters(list: List<FilterExpression<Int>>?) {
        if (list != null) {
            for (item in list) {
                addUnloadingCrewStaffIdFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    /**
     * Declared as VARCHAR and typed as String, so any comparison on arrival time is textual rather
     * than temporal.
     */
    fun addUnloadingArrivalTimeFilter(op: Op, parameter1: String?, parameter2: String?) {
        builders.add(FilterExpressionBuilder("ins.unloadingArrivalTime", java.sql.Types.VARCHAR, op, parameter1, parameter2))
    }

    fun addUnloadingArrivalTimeFilter(op: Op, parameter1: String?) {
        addUnloadingArrivalTimeFilter(op, parameter1, null)
    }

    fun addUnloadingArrivalTimeFilter(op: Op) {
        addUnloadingArrivalTimeFilter(op, null, null)
    }

    fun addUnloadingArrivalTimeFilter(expr: FilterExpression<String>?) {
        if (expr != null) {
            addUnloadingArrivalTimeFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addUnloadingArrivalTimeFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (item in list) {
                addUnloadingArrivalTimeFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    fun addSlipNoFilter(op: Op, parameter1: String?, parameter2: String?) {
        builders.add(FilterExpressionBuilder("del.slipNo", java.sql.Types.VARCHAR, op, parameter1, parameter2))
    }

    fun addSlipNoFilter(op: Op, parameter1: String?) {
        addSlipNoFilter(op, parameter1, null)
    }

    fun addSlipNoFilter(op: Op) {
        addSlipNoFilter(op, null, null)
    }

    fun addSlipNoFilter(expr: FilterExpression<String>?) {
        if (expr != null) {
            addSlipNoFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addSlipNoFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (item in list) {
                addSlipNoFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    fun addDeliveryLocationFilter(op: Op, parameter1: String?, parameter2: String?) {
        builders.add(FilterExpressionBuilder("del.deliveryLocation", java.sql.Types.VARCHAR, op, parameter1, parameter2))
    }

    fun addDeliveryLocationFilter(op: Op, parameter1: String?) {
        addDeliveryLocationFilter(op, parameter1, null)
    }

    fun addDeliveryLocationFilter(op: Op) {
        addDeliveryLocationFilter(op, null, null)
    }

    fun addDeliveryLocationFilter(expr: FilterExpression<String>?) {
        if (expr != null) {
            addDeliveryLocationFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addDeliveryLocationFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (item in list) {
                addDeliveryLocationFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    fun addRecipientNameFilter(op: Op, parameter1: String?, parameter2: String?) {
        builders.add(FilterExpressionBuilder("del.recipientName", java.sql.Types.VARCHAR, op, parameter1, parameter2))
    }

    fun addRecipientNameFilter(op: Op, parameter1: String?) {
        addRecipientNameFilter(op, parameter1, null)
    }

    fun addRecipientNameFilter(op: Op) {
        addRecipientNameFilter(op, null, null)
    }

    fun addRecipientNameFilter(expr: FilterExpression<String>?) {
        if (expr != null) {
            addRecipientNameFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addRecipientNameFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (item in list) {
                addRecipientNameFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    /**
     * A numeric column of del, passed as INTEGER, so range operators compare counts numerically.
     */
    fun addCollectedBoxCountFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        builders.add(FilterExpressionBuilder("del.collectedBoxCount", java.sql.Types.INTEGER, op, parameter1, parameter2))
    }

    fun addCollectedBoxCountFilter(op: Op, parameter1: Int?) {
        addCollectedBoxCountFilter(op, parameter1, null)
    }

    fun addCollectedBoxCountFilter(op: Op) {
        addCollectedBoxCountFilter(op, null, null)
    }

    fun addCollectedBoxCountFilter(expr: FilterExpression<Int>?) {
        if (expr != null) {
            addCollectedBoxCountFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addCollectedBoxCountFilters(list: List<FilterExpression<Int>>?) {
        if (list != null) {
            for (item in list) {
                addCollectedBoxCountFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    /**
     * Filters on stf.staffName, the same column that setUnloadingCrewStaffNameOrder sorts on.
     */
    fun addUnloadingCrewStaffNameFilter(op: Op, parameter1: String?, parameter2: String?) {
        builders.add(FilterExpressionBuilder("stf.staffName", java.sql.Types.VARCHAR, op, parameter1, parameter2))
    }

    fun addUnloadingCrewStaffNameFilter(op: Op, parameter1: String?) {
        addUnloadingCrewStaffNameFilter(op, parameter1, null)
    }

    fun addUnloadingCrewStaffNameFilter(op: Op) {
        addUnloadingCrewStaffNameFilter(op, null, null)
    }

    fun addUnloadingCrewStaffNameFilter(expr: FilterExpression<String>?) {
        if (expr != null) {
            addUnloadingCrewStaffNameFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    fun addUnloadingCrewStaffNameFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (item in list) {
                addUnloadingCrewStaffNameFilter(item.op, item.parameter1, item.parameter2)
            }
        }
    }

    /**
     * Wraps this filter's current builders in a Conjunction so that the set of conditions can be
     * combined into another DeliveryEventFilter through addConjunction.
     */
    fun toConjunction(): Conjunction<DeliveryEventFilter> {
        return Conjunction(this.builders)
    }

    /**
     * The whole conjunction goes into builders as a single entry, so addWhere calls it once, in
     * the position where it was added.
     */
    fun addConjunction(conjunction: Conjunction<DeliveryEventFilter>) {
        builders.add(conjunction)
    }

    /**
     * Same as toConjunction but produces an InclusiveOr over the current builders.
     */
    fun toInclusiveOr(): InclusiveOr<DeliveryEventFilter> {
        return InclusiveOr(this.builders)
    }

    /**
     * Adds the InclusiveOr as one builder entry, so it is written at its insertion position among
     * the other conditions.
     */
    fun addInclusiveOr(inclusiveOr: InclusiveOr<DeliveryEventFilter>) {
        builders.add(inclusiveOr)
    }

}
