/*
 * Collects search conditions and sort keys for a delivery query and renders them into SQL text.
 * Each add...Filter call appends a FilterExpressionBuilder to builders, carrying a column
 * expression, a java.sql.Types code, an operator and up to two parameters. addWhere later replays
 * these builders in order against a QueryBuilder. Each set...Order call appends a SortOrder to
 * orders, and addOrders turns that list into an ORDER BY clause on a StringBuilder. Column
 * expressions use two prefixes, del. and de., so the query they are rendered into must define both
 * aliases.
 */
package jp.co.belvaria.haisoapp.domain

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

@Suppress("unused")
class DeliveryFilter: FilterBase() {
    /**
     * Holds filter conditions in the order they were added. Single expressions and Conjunction or
     * InclusiveOr groups both land here, and nothing removes duplicates.
     */
    internal val builders = kotlin.collections.ArrayList<IFilterExpressionBuilder>()
    /**
     * Sort keys in priority order, so the first entry becomes the first ORDER BY term. Calling a
     * setter again adds the same column again instead of replacing it.
     */
    val orders = kotlin.collections.ArrayList<SortOrder>()
    /**
     * Hands the same query to every builder in insertion order, and each builder writes its own
     * condition. How the conditions are joined is left to QueryBuilder and the builders. With no
     * builders, nothing is added.
     */
    fun addWhere(query: QueryBuilder){
        builders.forEach {
            it.addWhere(query)
        }
    }
    /**
     * Single-argument overloads use NullOrder.Default. The first SortOrder argument is the SQL
     * text written into ORDER BY, and the second is the name that addOrder matches on.
     */
    fun setDeliveryEventIdOrder(dir: SortDirection){ orders.add(SortOrder("del.deliveryEventId", "deliveryEventId", dir, NullOrder.Default)) }
    fun setDeliveryEventIdOrder(dir: SortDirection, nullOrder: NullOrder){ orders.add(SortOrder("del.deliveryEventId", "deliveryEventId", dir, nullOrder)) }
    fun setSlipNoOrder(dir: SortDirection){ orders.add(SortOrder("del.slipNo", "slipNo", dir, NullOrder.Default)) }
    fun setSlipNoOrder(dir: SortDirection, nullOrder: NullOrder){ orders.add(SortOrder("del.slipNo", "slipNo", dir, nullOrder)) }
    fun setDeliveryLocationOrder(dir: SortDirection){ orders.add(SortOrder("del.deliveryLocation", "deliveryLocation", dir, NullOrder.Default)) }
    fun setDeliveryLocationOrder(dir: SortDirection, nullOrder: NullOrder){ orders.add(SortOrder("del.deliveryLocation", "deliveryLocation", dir, nullOrder)) }
    fun setRecipientNameOrder(dir: SortDirection){ orders.add(SortOrder("del.recipientName", "recipientName", dir, NullOrder.Default)) }
    fun setRecipientNameOrder(dir: SortDirection, nullOrder: NullOrder){ orders.add(SortOrder("del.recipientName", "recipientName", dir, nullOrder)) }
    fun setCollectedBoxCountOrder(dir: SortDirection){ orders.add(SortOrder("del.collectedBoxCount", "collectedBoxCount", dir, NullOrder.Default)) }
    fun setCollectedBoxCountOrder(dir: SortDirection, nullOrder: NullOrder){ orders.add(SortOrder("del.collectedBoxCount", "collectedBoxCount", dir, nullOrder)) }
    /**
     * From here on the sort columns use the de. prefix instead of del., so both aliases must exist
     * in the query.
     */
    fun setDeliveryDateOrder(dir: SortDirection){ orders.add(SortOrder("de.deliveryDate", "deliveryDate", dir, NullOrder.Default)) }
    fun setDeliveryDateOrder(dir: SortDirection, nullOrder: NullOrder){ orders.add(SortOrder("de.deliveryDate", "deliveryDate", dir, nullOrder)) }
    fun setNodeIdOrder(dir: SortDirection){ orders.add(SortOrder("de.nodeId", "nodeId", dir, NullOrder.Default)) }
    fun setNodeIdOrder(dir: SortDirection, nullOrder: NullOrder){ orders.add(SortOrder("de.nodeId", "nodeId", dir, nullOrder)) }
    fun setStaffIdOrder(dir: SortDirection){ orders.add(SortOrder("de.staffId", "staffId", dir, NullOrder.Default)) }
    fun setStaffIdOrder(dir: SortDirection, nullOrder: NullOrder){ orders.add(SortOrder("de.staffId", "staffId", dir, nullOrder)) }
    fun setOccurAtOrder(dir: SortDirection){ orders.add(SortOrder("de.occurAt", "occurAt", dir, NullOrder.Default)) }
    fun setOccurAtOrder(dir: SortDirection, nullOrder: NullOrder){ orders.add(SortOrder("de.occurAt", "occurAt", dir, nullOrder)) }
    /**
     * Maps an external field name to its setter, matching the second SortOrder argument. An
     * unrecognized name matches no branch and is silently ignored, so no order is added. Example:
     * addOrder("occurAt", Desc, n) appends de.occurAt in descending order.
     */
    override fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {
        when(name) {
            "deliveryEventId" -> setDeliveryEventIdOrder(dir, nullOrder)
            "slipNo" -> setSlipNoOrder(dir, nullOrder)
            "deliveryLocation" -> setDeliveryLocationOrder(dir, nullOrder)
            "recipientName" -> setRecipientNameOrder(dir, nullOrder)
            "collectedBoxCount" -> setCollectedBoxCountOrder(dir, nullOrder)
            "deliveryDate" -> setDeliveryDateOrder(dir, nullOrder)
            "nodeId" -> setNodeIdOrder(dir, nullOrder)
            "staffId" -> setStaffIdOrder(dir, nullOrder)
            "occurAt" -> setOccurAtOrder(dir, nullOrder)
        }
    }

    /**
     * Reports true as soon as any order has been added, including duplicates or one added through
     * addOrder(SortOrder).
     */
    override fun hasOrders() = orders.isNotEmpty()

    override fun resetOrders() = orders.clear()

    /**
     * Appends a caller-built SortOrder without any name check, for expressions the named setters
     * do not cover.
     */
    fun addOrder(order: SortOrder) {
        orders.add(order)
    }
    fun addOrders(query: StringBuilder){
        // With an empty list nothing is appended, not even the ORDER BY keyword.
        if(orders.size > 0) {
            query.append(" ORDER BY ")
            var first = true
            orders.forEach{
                // A comma goes before every term except the first.
                if(!first) query.append(",") else first = false
                // nullOrderKey is written directly before the expression with no separator, so any
                // spacing it needs must be inside that string.
                query.append(it.nullOrderKey)
                query.append(it.expr)
                // Any direction other than Asc renders DESC. Example: slipNo Asc followed by
                // occurAt Desc yields " ORDER BY " + key1 + "del.slipNo ASC," + key2 + "de.occurAt
                // DESC".
                if(it.dir == SortDirection.Asc) query.append(" ASC") else query.append(" DESC")
            }
        }
    }
    
    // DELIVERY_EVENT_ID演算子アクセッサ
    fun addDeliveryEventIdFilter(op: Op, parameter1: Int?, parameter2: Int?) { builders.add(FilterExpressionBuilder("del.deliveryEventId", java.sql.Types.INTEGER, op, parameter1, parameter2)) }
    /**
     * Shorter overloads pass null for the omitted parameters. A one-value operator uses only
     * parameter1, and an operator needing no value passes two nulls. The builder receives the
     * java.sql.Types code that is fixed per column.
     */
    fun addDeliveryEventIdFilter(op: Op, parameter1: Int?){ addDeliveryEventIdFilter(op, parameter1,null) }
    fun addDeliveryEventIdFilter(op: Op) { addDeliveryEventIdFilter(op, null, null) }
    /**
     * A null expression is skipped, so no empty condition is added.
     */
    fun addDeliveryEventIdFilter(expr: FilterExpression<Int>?) { if(expr != null) { addDeliveryEventIdFilter(expr.op, expr.parameter1, expr.parameter2) } }
    /**
     * A null list adds nothing. Each element becomes its own builder, appended in list order.
     */
    fun addDeliveryEventIdFilters(list: List<FilterExpression<Int>>?) { list?.forEach { addDeliveryEventIdFilter(it.op, it.parameter1, it.parameter2) } }

    // SLIP_NO演算子アクセッサ
    fun addSlipNoFilter(op: Op, parameter1: String?, parameter2: String?) { builders.add(FilterExpressionBuilder("del.slipNo", java.sql.Types.VARCHAR, op, parameter1, parameter2)) }
    /**
     * String columns are tagged VARCHAR. Parameters are passed through unchanged, so any wildcard
     * or trimming is up to the caller.
     */
    fun addSlipNoFilter(op: Op, parameter1: String?){ addSlipNoFilter(op, parameter1,null) }
    fun addSlipNoFilter(op: Op) { addSlipNoFilter(op, null, null) }
    fun addSlipNoFilter(expr: FilterExpression<String>?) { if(expr != null) { addSlipNoFilter(expr.op, expr.parameter1, expr.parameter2) } }
    fun addSlipNoFilters(list: List<FilterExpression<String>>?) { list?.forEach { addSlipNoFilter(it.op, it.parameter1, it.parameter2) } }

    // DELIVERY_LOCATION演算子アクセッサ
    fun addDeliveryLocationFilter(op: Op, parameter1: String?, parameter2: String?) { builders.add(FilterExpressionBuilder("del.deliveryLocation", java.sql.Types.VARCHAR, op, parameter1, parameter2)) }
    fun addDeliveryLocationFilter(op: Op, parameter1: String?){ addDeliveryLocationFilter(op, parameter1,null) }
    fun addDeliveryLocationFilter(op: Op) { addDeliveryLocationFilter(op, null, null) }
    fun addDeliveryLocationFilter(expr: FilterExpression<String>?) { if(expr != null) { addDeliveryLocationFilter(expr.op, expr.parameter1, expr.parameter2) } }
    fun addDeliveryLocationFilters(list: List<FilterExpression<String>>?) { list?.forEach { addDeliveryLocationFilter(it.op, it.parameter1, it.parameter2) } }

    // RECIPIENT_NAME演算子アクセッサ
    fun addRecipientNameFilter(op: Op, parameter1: String?, parameter2: String?) { builders.add(FilterExpressionBuilder("del.recipientName", java.sql.Types.VARCHAR, op, parameter1, parameter2)) }
    fun addRecipientNameFilter(op: Op, parameter1: String?){ addRecipientNameFilter(op, parameter1,null) }
    fun addRecipientNameFilter(op: Op) { addRecipientNameFilter(op, null, null) }
    fun addRecipientNameFilter(expr: FilterExpression<String>?) { if(expr != null) { addRecipientNameFilter(expr.op, expr.parameter1, expr.parameter2) } }
    fun addRecipientNameFilters(list: List<FilterExpression<String>>?) { list?.forEach { addRecipientNameFilter(it.op, it.parameter1, it.parameter2) } }

    // COLLECTED_BOX_COUNT演算子アクセッサ
    fun addCollectedBoxCountFilter(op: Op, parameter1: Int?, parameter2: Int?) { builders.add(FilterExpressionBuilder("del.collectedBoxCount", java.sql.Types.INTEGER, op, parameter1, parameter2)) }
    /**
     * Same Int overload pattern as deliveryEventId, but on del.collectedBoxCount.
     */
    fun addCollectedBoxCountFilter(op: Op, parameter1: Int?){ addCollectedBoxCountFilter(op, parameter1,null) }
    fun addCollectedBoxCountFilter(op: Op) { addCollectedBoxCountFilter(op, null, null) }
    fun addCollectedBoxCountFilter(expr: FilterExpression<Int>?) { if(expr != null) { addCollectedBoxCountFilter(expr.op, expr.parameter1, expr.parameter2) } }
    fun addCollectedBoxCountFilters(list: List<FilterExpression<Int>>?) { list?.forEach { addCollectedBoxCountFilter(it.op, it.parameter1, it.parameter2) } }

    // DELIVERY_DATE演算子アクセッサ
    fun addDeliveryDateFilter(op: Op, parameter1: LocalDate?, parameter2: LocalDate?) { builders.add(FilterExpressionBuilder("de.deliveryDate", java.sql.Types.DATE, op, parameter1, parameter2)) }
    /**
     * LocalDate values are tagged java.sql.Types.DATE here, while occurAt below pairs
     * LocalDateTime with TIMESTAMP.
     */
    fun addDeliveryDateFilter(op: Op, parameter1: LocalDate?){ addDeliveryDateFilter(op, parameter1,null) }
    fun addDeliveryDateFilter(op: Op) { addDeliveryDateFilter(op, null, null) }
    fun addDeliveryDateFilter(expr: FilterExpression<LocalDate>?) { if(expr != null) { addDeliveryDateFilter(expr.op, expr.parameter1, expr.parameter2) } }
    fun addDeliveryDateFilters(list: List<FilterExpression<LocalDate>>?) { list?.forEach { addDeliveryDateFilter(it.op, it.parameter1, it.parameter2) } }

    // NODE_ID演算子アクセッサ
    fun addNodeIdFilter(op: Op, parameter1: Int?, parameter2: Int?) { builders.add(FilterExpressionBuilder("de.nodeId", java.sql.Types.INTEGER, op, parameter1, parameter2)) }
    /**
     * The nodeId and staffId filters target the de. alias, like the deliveryDate and occurAt
     * filters.
     */
    fun addNodeIdFilter(op: Op, parameter1: Int?){ addNodeIdFilter(op, parameter1,null) }
    fun addNodeIdFilter(op: Op) { addNodeIdFilter(op, null, null) }
    fun addNodeIdFilter(expr: FilterExpression<Int>?) { if(expr != null) { addNodeIdFilter(expr.op, expr.parameter1, expr.parameter2) } }
    fun addNodeIdFilters(list: List<FilterExpression<Int>>?) { list?.forEach { addNodeIdFilter(it.op, it.parameter1, it.parameter2) } }

    // STAFF_ID演算子アクセッサ
    fun addStaffIdFilter(op: Op, parameter1: Int?, parameter2: Int?) { builders.add(FilterExpressionBuilder("de.staffId", java.sql.Types.INTEGER, op, parameter1, parameter2)) }
    fun addStaffIdFilter(op: Op, parameter1: Int?){ addStaffIdFilter(op, parameter1,null) }
    fun addStaffIdFilter(op: Op) { addStaffIdFilter(op, null, null) }
    fun addStaffIdFilter(expr: FilterExpression<Int>?) { if(expr != null) { addStaffIdFilter(expr.op, expr.parameter1, expr.parameter2) } }
    fun addStaffIdFilters(list: List<FilterExpression<Int>>?) { list?.forEach { addStaffIdFilter(it.op, it.parameter1, it.parameter2) } }

    // OCCUR_AT演算子アクセッサ
    fun addOccurAtFilter(op: Op, parameter1: LocalDateTime?, parameter2: LocalDateTime?) { builders.add(FilterExpressionBuilder("de.occurAt", java.sql.Types.TIMESTAMP, op, parameter1, parameter2)) }
    /**
     * A range operator would use both parameter1 and parameter2. For example, two LocalDateTime
     * bounds go to the builder as they are, and this overload leaves the second one null.
     */
    fun addOccurAtFilter(op: Op, parameter1: LocalDateTime?){ addOccurAtFilter(op, parameter1,null) }
    fun addOccurAtFilter(op: Op) { addOccurAtFilter(op, null, null) }
    fun addOccurAtFilter(expr: FilterExpression<LocalDateTime>?) { if(expr != null) { addOccurAtFilter(expr.op, expr.parameter1, expr.parameter2) } }
    fun addOccurAtFilters(list: List<FilterExpression<LocalDateTime>>?) { list?.forEach { addOccurAtFilter(it.op, it.parameter1, it.parameter2) } }

    // and条件
    fun toConjunction() : Conjunction<DeliveryFilter> { return Conjunction(builders) }
    /**
     * Conjunction and InclusiveOr are stored in builders, so they implement
     * IFilterExpressionBuilder. A group added here is rendered through addWhere like any single
     * condition, at its position in the list.
     */
    fun addConjunction(conjunction: Conjunction<DeliveryFilter>) { builders.add(conjunction) }

    // or条件
    fun toInclusiveOr() : InclusiveOr<DeliveryFilter> { return InclusiveOr(builders) }
    /**
     * An OR group is placed among the other conditions by its position in builders, just as
     * addConjunction places an AND group.
     */
    fun addInclusiveOr(inclusiveOr: InclusiveOr<DeliveryFilter>) { builders.add(inclusiveOr) }
        }
