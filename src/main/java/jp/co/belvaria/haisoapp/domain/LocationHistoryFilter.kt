/*
 * Collects the sort keys and WHERE conditions for a query over location history rows, whose table
 * is aliased "lh". Each set...Order call appends a SortOrder, and addOrders later writes the list
 * into an ORDER BY clause in the order the calls were made. Every add...Filter overload ends in
 * its three-argument form, which appends a FilterExpressionBuilder carrying the column and its
 * java.sql.Types code. addWhere then hands the QueryBuilder to each builder in turn. toConjunction
 * and toInclusiveOr wrap this filter's builder list so that it can be added as one grouped
 * condition to another filter.
 */
package jp.co.belvaria.haisoapp.domain

import java.sql.Types
import kotlinx.datetime.LocalDateTime

class LocationHistoryFilter: FilterBase() {

    /**
     * Sort keys in call order, so the first one added is the primary key.
     */
    val orders = ArrayList<SortOrder>()

    internal val builders = ArrayList<IFilterExpressionBuilder>()

    /**
     * Each builder adds its own part to the query in insertion order; with no builders the query
     * is left as it was.
     */
    fun addWhere(query: QueryBuilder) {
        for(builder in builders) {
            builder.addWhere(query)
        }
    }

    /**
     * The one-argument overloads use NullOrder.Default. Every call appends rather than replaces,
     * so calling the same setter twice adds the column twice.
     */
    fun setLocationHistoryIdOrder(dir: SortDirection) {
        orders.add(SortOrder("lh.locationHistoryId", "locationHistoryId", dir, NullOrder.Default))
    }

    fun setLocationHistoryIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("lh.locationHistoryId", "locationHistoryId", dir, nullOrder))
    }

    fun setStaffIdOrder(dir: SortDirection) {
        orders.add(SortOrder("lh.staffId", "staffId", dir, NullOrder.Default))
    }

    fun setStaffIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("lh.staffId", "staffId", dir, nullOrder))
    }

    fun setFixAtOrder(dir: SortDirection) {
        orders.add(SortOrder("lh.fixAt", "fixAt", dir, NullOrder.Default))
    }

    fun setFixAtOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("lh.fixAt", "fixAt", dir, nullOrder))
    }

    fun setLatitudeOrder(dir: SortDirection) {
        orders.add(SortOrder("lh.latitude", "latitude", dir, NullOrder.Default))
    }

    fun setLatitudeOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("lh.latitude", "latitude", dir, nullOrder))
    }

    fun setLongitudeOrder(dir: SortDirection) {
        orders.add(SortOrder("lh.longitude", "longitude", dir, NullOrder.Default))
    }

    fun setLongitudeOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("lh.longitude", "longitude", dir, nullOrder))
    }

    fun setProviderOrder(dir: SortDirection) {
        orders.add(SortOrder("lh.provider", "provider", dir, NullOrder.Default))
    }

    fun setProviderOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("lh.provider", "provider", dir, nullOrder))
    }

    /**
     * Maps a field name to its setter, for example "fixAt" appends lh.fixAt. Any other name is
     * ignored and adds no order.
     */
    override fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {
        when(name) {
            "locationHistoryId" -> setLocationHistoryIdOrder(dir, nullOrder)
            "staffId" -> setStaffIdOrder(dir, nullOrder)
            "fixAt" -> setFixAtOrder(dir, nullOrder)
            "latitude" -> setLatitudeOrder(dir, nullOrder)
            "longitude" -> setLongitudeOrder(dir, nullOrder)
            "provider" -> setProviderOrder(dir, nullOrder)
        }
    }

    override fun hasOrders() = orders.isNotEmpty()

    /**
     * Clears only the sort keys; filter builders stay.
     */
    override fun resetOrders() = orders.clear()

    fun addOrder(order: SortOrder) { orders.add(order) }

    /**
     * With no orders nothing is written. For fixAt Desc followed by staffId Asc the result is "
     * ORDER BY ", then each order's nullOrderKey written directly before its expression, giving
     * "lh.fixAt DESC,", then "lh.staffId ASC".
     */
    fun addOrders(query: StringBuilder) {
        if(orders.size > 0) {
            query.append(" ORDER BY ")

            var first = true
            for(order in orders) {
                // The flag puts a comma between entries only, never before the first.
                if(first) first = false
                else query.append(",")

                query.append(order.nullOrderKey)
                query.append(order.expr)
                // Any direction other than Asc writes DESC.
                when(order.dir) {
                    SortDirection.Asc -> query.append(" ASC")
                    else -> query.append(" DESC")
                }
            }
        }
    }

    /**
     * Unused parameters stay null, as the shorter overloads below show; the Types code tags how
     * the values are bound.
     */
    fun addLocationHistoryIdFilter(op: Op, parameter1: Long?, parameter2: Long?) {
        builders.add(FilterExpressionBuilder("lh.locationHistoryId", Types.BIGINT, op,  parameter1, parameter2))
    }
    fun addLocationHistoryIdFilter(op: Op, parameter1: Long?) {
        addLocationHistoryIdFilter(op, parameter1, null)
    }
    fun addLocationHistoryIdFilter(op: Op) {
        addLocationHistoryIdFilter(op, null, null)
    }
    /**
     * A null expression, or a null list in the plural form, adds nothing.
     */
    fun addLocationHistoryIdFilter(expr: FilterExpression<Long>?) {
        if(expr != null) addLocationHistoryIdFilter(expr.op, expr.parameter1, expr.parameter2)
    }
    fun addLocationHistoryIdFilters(list: List<FilterExpression<Long>>?) {
        if(list != null) {
            for(expr in list) addLocationHistoryIdFilter(expr)
        }
    }

    fun addStaffIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        builders.add(FilterExpressionBuilder("lh.staffId", Types.INTEGER, op,  parameter1, parameter2))
    }
    fun addStaffIdFilter(op: Op, parameter1: Int?) {
        addStaffIdFilter(op, parameter1, null)
    }
    fun addStaffIdFilter(op: Op) {
        addStaffIdFilter(op, null, null)
    }
    fun addStaffIdFilter(expr: FilterExpression<Int>?) {
        if(expr != null) addStaffIdFilter(expr.op, expr.parameter1, expr.parameter2)
    }
    fun addStaffIdFilters(list: List<FilterExpression<Int>>?) {
        if(list != null) {
            for(expr in list) addStaffIdFilter(expr)
        }
    }

    fun addFixAtFilter(op: Op, parameter1: LocalDateTime?, parameter2: LocalDateTime?) {
        builders.add(FilterExpressionBuilder("lh.fixAt", Types.TIMESTAMP, op,  parameter1, parameter2))
    }
    fun addFixAtFilter(op: Op, parameter1: LocalDateTime?) {
        addFixAtFilter(op, parameter1, null)
    }
    fun addFixAtFilter(op: Op) {
        addFixAtFilter(op, null, null)
    }
    fun addFixAtFilter(expr: FilterExpression<LocalDateTime>?) {
        if(expr != null) addFixAtFilter(expr.op, expr.parameter1, expr.parameter2)
    }
    fun addFixAtFilters(list: List<FilterExpression<LocalDateTime>>?) {
        if(list != null) {
            for(expr in list) addFixAtFilter(expr)
        }
    }

    fun addLatitudeFilter(op: Op, parameter1: Double?, parameter2: Double?) {
        builders.add(FilterExpressionBuilder("lh.latitude", Types.DOUBLE, op,  parameter1, parameter2))
    }
    fun addLatitudeFilter(op: Op, parameter1: Double?) {
        addLatitudeFilter(op, parameter1, null)
    }
    fun addLatitudeFilter(op: Op) {
        addLatitudeFilter(op, null, null)
    }
    fun addLatitudeFilter(expr: FilterExpression<Double>?) {
        if(expr != null) addLatitudeFilter(expr.op, expr.parameter1, expr.parameter2)
    }
    fun addLatitudeFilters(list: List<FilterExpression<Double>>?) {
        if(list != null) {
            for(expr in list) addLatitudeFilter(expr)
        }
    }

    fun addLongitudeFilter(op: Op, parameter1: Double?, parameter2: Double?) {
        builders.add(FilterExpressionBuilder("lh.longitude", Types.DOUBLE, op,  parameter1, parameter2))
    }
    fun addLongitudeFilter(op: Op, parameter1: Double?) {
        addLongitudeFilter(op, parameter1, null)
    }
    fun addLongitudeFilter(op: Op) {
        addLongitudeFilter(op, null, null)
    }
    fun addLongitudeFilter(expr: FilterExpression<Double>?) {
        if(expr != null) addLongitudeFilter(expr.op, expr.parameter1, expr.parameter2)
    }
    fun addLongitudeFilters(list: List<FilterExpression<Double>>?) {
        if(list != null) {
            for(expr in list) addLongitudeFilter(expr)
        }
    }

    /**
     * The enum is compared by its Int value under Types.INTEGER, so NETWORK binds 1.
     */
    fun addProviderFilter(op: Op, parameter1: LocationProvider?, parameter2: LocationProvider?) {
        builders.add(FilterExpressionBuilder(
            "lh.provider", Types.INTEGER, op,
            parameter1?.value, parameter2?.value
        ))
    }
    fun addProviderFilter(op: Op, parameter1: LocationProvider?) {
        addProviderFilter(op, parameter1, null)
    }
    fun addProviderFilter(op: Op) {
        addProviderFilter(op, null, null)
    }
    fun addProviderFilter(expr: FilterExpression<LocationProvider>?) {
        if(expr != null) addProviderFilter(expr.op, expr.parameter1, expr.parameter2)
    }
    fun addProviderFilters(list: List<FilterExpression<LocationProvider>>?) {
        if(list != null) {
            for(expr in list) addProviderFilter(expr)
        }
    }

    /**
     * Wraps this filter's current builders as a single grouped condition.
     */
    fun toConjunction(): Conjunction<LocationHistoryFilter> {
        return Conjunction(builders)
    }

    /**
     * Appended as one builder, so its grouped conditions are written when addWhere reaches its
     * place in the list.
     */
    fun addConjunction(conjunction: Conjunction<LocationHistoryFilter>) {
        builders.add(conjunction)
    }

    fun toInclusiveOr(): InclusiveOr<LocationHistoryFilter> {
        return InclusiveOr(builders)
    }

    fun addInclusiveOr(inclusiveOr: InclusiveOr<LocationHistoryFilter>) {
        builders.add(inclusiveOr)
    }
}
