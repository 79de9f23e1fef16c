/*
 * Collects sort orders and filter conditions for a query over stop rows joined to rows under the
 * aliases d, mpp, node and stf, and writes them into SQL text. Callers add orders through the
 * typed setters or the name-based addOrder. They add conditions through the add…Filter overloads,
 * each of which stores a FilterExpressionBuilder holding a column, a java.sql.Types code, an
 * operator and up to two values. Later, addWhere gives a QueryBuilder to every stored builder, and
 * addOrders appends an ORDER BY clause to a StringBuilder. Both lists keep growing on the same
 * instance; resetOrders clears only the orders.
 */
package jp.co.belvaria.haisoapp.domain

import java.sql.Types
import kotlinx.datetime.LocalDate

class StopFilter: FilterBase() {
    /**
     * Sort keys in the order they were added. addOrders writes them in that order, so the first
     * entry added is the primary sort key. Nothing removes duplicates: calling the same setter
     * twice puts the same column into the ORDER BY twice.
     */
    val orders: ArrayList<SortOrder> = arrayListOf()

    /**
     * Every condition registered on this filter, in insertion order, including Conjunction and
     * InclusiveOr groups added through addConjunction and addInclusiveOr. It is internal, so only
     * code in the same module can read or change it directly.
     */
    internal val builders: ArrayList<IFilterExpressionBuilder> = arrayListOf()

    /**
     * Passes query to each stored builder in the order the builders were added, and each one
     * writes its own condition. How the conditions are joined is left to the builders and
     * QueryBuilder. With no builders, the loop does nothing and query receives no call.
     */
    fun addWhere(query: QueryBuilder) {
        for (x in builders) x.addWhere(query)
    }

    /**
     * 並び順の追加
     */
    fun setStopIdOrder(dir: SortDirection) {
        // SortOrder gets the alias-qualified column ("stop.stopId") and the bare name ("stopId").
        // The bare name is the same string that addOrder matches. This overload fixes the null
        // ordering to NullOrder.Default.
        orders.add(SortOrder("stop.stopId", "stopId", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setStopIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        // Same entry as the one-argument setter, but the caller picks the NullOrder. The SortOrder
        // then carries it, and addOrders writes that entry's nullOrderKey text in front of the
        // column.
        orders.add(SortOrder("stop.stopId", "stopId", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setDispatchIdOrder(dir: SortDirection) {
        orders.add(SortOrder("stop.dispatchId", "dispatchId", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setDispatchIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("stop.dispatchId", "dispatchId", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setNodeIdOrder(dir: SortDirection) {
        orders.add(SortOrder("stop.nodeId", "nodeId", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setNodeIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("stop.nodeId", "nodeId", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setDepartureTimeOrder(dir: SortDirection) {
        orders.add(SortOrder("stop.departureTime", "departureTime", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setDepartureTimeOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("stop.departureTime", "departureTime", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setArrivalTimeOrder(dir: SortDirection) {
        orders.add(SortOrder("stop.arrivalTime", "arrivalTime", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setArrivalTimeOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("stop.arrivalTime", "arrivalTime", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setDeliveryTimeOrder(dir: SortDirection) {
        orders.add(SortOrder("stop.deliveryTime", "deliveryTime", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setDeliveryTimeOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("stop.deliveryTime", "deliveryTime", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setDeliveryLocationOrder(dir: SortDirection) {
        orders.add(SortOrder("stop.deliveryLocation", "deliveryLocation", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setDeliveryLocationOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("stop.deliveryLocation", "deliveryLocation", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setEmptyBoxCollectableOrder(dir: SortDirection) {
        orders.add(SortOrder("stop.emptyBoxCollectable", "emptyBoxCollectable", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setEmptyBoxCollectableOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("stop.emptyBoxCollectable", "emptyBoxCollectable", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setInspectionAllowOffsetInMinutesOrder(dir: SortDirection) {
        orders.add(SortOrder("stop.inspectionAllowOffsetInMinutes", "inspectionAllowOffsetInMinutes", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setInspectionAllowOffsetInMinutesOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("stop.inspectionAllowOffsetInMinutes", "inspectionAllowOffsetInMinutes", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setInspectionTypeOrder(dir: SortDirection) {
        orders.add(SortOrder("stop.inspectionType", "inspectionType", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setInspectionTypeOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("stop.inspectionType", "inspectionType", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setSlipCountOrder(dir: SortDirection) {
        orders.add(SortOrder("stop.slipCount", "slipCount", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setSlipCountOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("stop.slipCount", "slipCount", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setBoxCountOrder(dir: SortDirection) {
        orders.add(SortOrder("stop.boxCount", "boxCount", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setBoxCountOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("stop.boxCount", "boxCount", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setStaffIdOrder(dir: SortDirection) {
        // Staff and route columns are qualified with alias d rather than stop, so this sort only
        // produces valid SQL when the consuming query defines d.
        orders.add(SortOrder("d.staffId", "staffId", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setStaffIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("d.staffId", "staffId", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setRouteUuidOrder(dir: SortDirection) {
        orders.add(SortOrder("d.routeUuid", "routeUuid", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setRouteUuidOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("d.routeUuid", "routeUuid", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setDeliveryDateOrder(dir: SortDirection) {
        // deliveryDate sorts on alias mpp, so the consuming query has to define mpp for this ORDER
        // BY entry to resolve.
        orders.add(SortOrder("mpp.deliveryDate", "deliveryDate", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setDeliveryDateOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("mpp.deliveryDate", "deliveryDate", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setNodeNameOrder(dir: SortDirection) {
        // Node columns from here to the longitude setters are qualified with alias node, which the
        // consuming query must define.
        orders.add(SortOrder("node.nodeName", "nodeName", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setNodeNameOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("node.nodeName", "nodeName", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setNodeTypeOrder(dir: SortDirection) {
        orders.add(SortOrder("node.nodeType", "nodeType", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setNodeTypeOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("node.nodeType", "nodeType", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setHospitalCodeOrder(dir: SortDirection) {
        orders.add(SortOrder("node.hospitalCode", "hospitalCode", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setHospitalCodeOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("node.hospitalCode", "hospitalCode", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setLatitudeOrder(dir: SortDirection) {
        orders.add(SortOrder("node.latitude", "latitude", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setLatitudeOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("node.latitude", "latitude", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setLongitudeOrder(dir: SortDirection) {
        orders.add(SortOrder("node.longitude", "longitude", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setLongitudeOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("node.longitude", "longitude", dir, nullOrder))
    }

    /**
     * 並び順の追加
     */
    fun setStaffNameOrder(dir: SortDirection) {
        // staffName is the only order qualified with alias stf.
        orders.add(SortOrder("stf.staffName", "staffName", dir, NullOrder.Default))
    }
    /**
     * 並び順の追加
     */
    fun setStaffNameOrder(dir: SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("stf.staffName", "staffName", dir, nullOrder))
    }

    /**
     * 並び順を動的に追加
     */
    override fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {
        // Maps a field name to the matching two-argument setter, so a sort request given as text
        // turns into a qualified column. Kotlin string matching in when is exact and
        // case-sensitive. There is no else branch, so an unknown name adds nothing and raises no
        // error. For example, addOrder("StopId", Asc, Default) leaves orders unchanged, because
        // only "stopId" matches.
        when (name) {
            "stopId" -> { this.setStopIdOrder(dir, nullOrder) }
            "dispatchId" -> { this.setDispatchIdOrder(dir, nullOrder) }
            "nodeId" -> { this.setNodeIdOrder(dir, nullOrder) }
            "departureTime" -> { this.setDepartureTimeOrder(dir, nullOrder) }
            "arrivalTime" -> { this.setArrivalTimeOrder(dir, nullOrder) }
            "deliveryTime" -> { this.setDeliveryTimeOrder(dir, nullOrder) }
            "deliveryLocation" -> { this.setDeliveryLocationOrder(dir, nullOrder) }
            "emptyBoxCollectable" -> { this.setEmptyBoxCollectableOrder(dir, nullOrder) }
            "inspectionAllowOffsetInMinutes" -> { this.setInspectionAllowOffsetInMinutesOrder(dir, nullOrder) }
            "inspectionType" -> { this.setInspectionTypeOrder(dir, nullOrder) }
            "slipCount" -> { this.setSlipCountOrder(dir, nullOrder) }
            "boxCount" -> { this.setBoxCountOrder(dir, nullOrder) }
            "staffId" -> { this.setStaffIdOrder(dir, nullOrder) }
            "routeUuid" -> { this.setRouteUuidOrder(dir, nullOrder) }
            "deliveryDate" -> { this.setDeliveryDateOrder(dir, nullOrder) }
            "nodeName" -> { this.setNodeNameOrder(dir, nullOrder) }
            "nodeType" -> { this.setNodeTypeOrder(dir, nullOrder) }
            "hospitalCode" -> { this.setHospitalCodeOrder(dir, nullOrder) }
            "latitude" -> { this.setLatitudeOrder(dir, nullOrder) }
            "longitude" -> { this.setLongitudeOrder(dir, nullOrder) }
            "staffName" -> { this.setStaffNameOrder(dir, nullOrder) }
        }
    }

    /**
     * True as soon as any order has been added through a setter, either addOrder overload, or
     * direct use of the public orders list.
     */
    override fun hasOrders() = orders.isNotEmpty()

    /**
     * Empties orders only. Conditions in builders stay in place, so a filter reused after this
     * still applies its earlier conditions.
     */
    override fun resetOrders() = orders.clear()

    /**
     * 並び順を動的に追加
     */
    fun addOrder(order: SortOrder) {
        // Appends a prebuilt SortOrder exactly as given, without the name lookup of the other
        // addOrder. Whatever expression it carries is written into the ORDER BY by addOrders.
        orders.add(order)
    }

    /**
     * Writes the sort clause from orders. With orders stopId Asc then deliveryDate Desc, the
     * result is " ORDER BY " + first nullOrderKey + first expr + " ASC" + "," + second
     * nullOrderKey + second expr + " DESC". An empty list appends nothing, so query keeps no ORDER
     * BY at all.
     */
    fun addOrders(query: StringBuilder) {
        // order by
        if (orders.size > 0) {
            // The leading space keeps the clause from running into whatever text query already
            // ends with.
            query.append(" ORDER BY ")
            // Starts at 1 so that only the first entry skips the separating comma.
            var index = 1
            for (x in orders) {
                // The post-increment compares before it adds. On the first pass 1 != 1 is false
                // and index becomes 2, so no comma is written. Every later pass sees 2 or more and
                // writes a comma first.
                if (index++ != 1) query.append(",")
                // The null-ordering text is placed directly before the column expression, so it
                // must be text that is valid in that position.
                query.append(x.nullOrderKey)
                // The expression is written unquoted and unchanged, so it has to be valid SQL for
                // the consuming query.
                query.append(x.expr)
                // sort
                if (x.dir == SortDirection.Asc) {
                    query.append(" ASC")
                } else {
                    // Every direction other than SortDirection.Asc ends up here and is written as
                    // DESC.
                    query.append(" DESC")
                }
            }
        }
    }

    /**
     * stopId の検索条件を追加
     */
    fun addStopIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        // Stores one condition with the column, the JDBC type code Types.INTEGER, the operator and
        // up to two values. The SQL is produced later, when addWhere runs. Each call adds a new
        // builder, so two calls on the same column give two separate conditions.
        builders.add(FilterExpressionBuilder("stop.stopId", Types.INTEGER, op, parameter1, parameter2))
    }

    /**
     * stopId の検索条件を追加
     */
    fun addStopIdFilter(op: Op, parameter1: Int?) {
        // The second value is passed as null. Which operators accept a single value is decided by
        // FilterExpressionBuilder.
        this.addStopIdFilter(op, parameter1, null)
    }

    /**
     * stopId の検索条件を追加
     */
    fun addStopIdFilter(op: Op) {
        // Forwards the operator alone, with both values null. Whether op works without values
        // depends on FilterExpressionBuilder.
        this.addStopIdFilter(op, null, null)
    }

    /**
     * stopId の検索条件を追加
     */
    fun addStopIdFilter(expr: FilterExpression<Int>?) {
        // A null expression adds nothing. Otherwise its op, parameter1 and parameter2 are
        // forwarded unchanged to the three-argument overload.
        if (expr != null) this.addStopIdFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * stopId の検索条件を追加
     */
    fun addStopIdFilters(list: List<FilterExpression<Int>>?) {
        // A null list adds nothing, and so does an empty one.
        if (list != null) {
            // Each element becomes its own builder. For example, a list of two expressions adds
            // two entries to builders.
            for (x in list) this.addStopIdFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * dispatchId の検索条件を追加
     */
    fun addDispatchIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        builders.add(FilterExpressionBuilder("stop.dispatchId", Types.INTEGER, op, parameter1, parameter2))
    }

    /**
     * dispatchId の検索条件を追加
     */
    fun addDispatchIdFilter(op: Op, parameter1: Int?) {
        this.addDispatchIdFilter(op, parameter1, null)
    }

    /**
     * dispatchId の検索条件を追加
     */
    fun addDispatchIdFilter(op: Op) {
        this.addDispatchIdFilter(op, null, null)
    }

    /**
     * dispatchId の検索条件を追加
     */
    fun addDispatchIdFilter(expr: FilterExpression<Int>?) {
        if (expr != null) this.addDispatchIdFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * dispatchId の検索条件を追加
     */
    fun addDispatchIdFilters(list: List<FilterExpression<Int>>?) {
        if (list != null) {
            for (x in list) this.addDispatchIdFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * nodeId の検索条件を追加
     */
    fun addNodeIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        builders.add(FilterExpressionBuilder("stop.nodeId", Types.INTEGER, op, parameter1, parameter2))
    }

    /**
     * nodeId の検索条件を追加
     */
    fun addNodeIdFilter(op: Op, parameter1: Int?) {
        this.addNodeIdFilter(op, parameter1, null)
    }

    /**
     * nodeId の検索条件を追加
     */
    fun addNodeIdFilter(op: Op) {
        this.addNodeIdFilter(op, null, null)
    }

    /**
     * nodeId の検索条件を追加
     */
    fun addNodeIdFilter(expr: FilterExpression<Int>?) {
        if (expr != null) this.addNodeIdFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * nodeId の検索条件を追加
     */
    fun addNodeIdFilters(list: List<FilterExpression<Int>>?) {
        if (list != null) {
            for (x in list) this.addNodeIdFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * departureTime の検索条件を追加
     */
    fun addDepartureTimeFilter(op: Op, parameter1: String?, parameter2: String?) {
        // Time fields are passed as strings and tagged Types.VARCHAR. No parsing or format check
        // happens here, so the strings reach the builder exactly as given.
        builders.add(FilterExpressionBuilder("stop.departureTime", Types.VARCHAR, op, parameter1, parameter2))
    }

    /**
     * departureTime の検索条件を追加
     */
    fun addDepartureTimeFilter(op: Op, parameter1: String?) {
        this.addDepartureTimeFilter(op, parameter1, null)
    }

    /**
     * departureTime の検索条件を追加
     */
    fun addDepartureTimeFilter(op: Op) {
        this.addDepartureTimeFilter(op, null, null)
    }

    /**
     * departureTime の検索条件を追加
     */
    fun addDepartureTimeFilter(expr: FilterExpression<String>?) {
        if (expr != null) this.addDepartureTimeFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * departureTime の検索条件を追加
     */
    fun addDepartureTimeFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (x in list) this.addDepartureTimeFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * arrivalTime の検索条件を追加
     */
    fun addArrivalTimeFilter(op: Op, parameter1: String?, parameter2: String?) {
        builders.add(FilterExpressionBuilder("stop.arrivalTime", Types.VARCHAR, op, parameter1, parameter2))
    }

    /**
     * arrivalTime の検索条件を追加
     */
    fun addArrivalTimeFilter(op: Op, parameter1: String?) {
        this.addArrivalTimeFilter(op, parameter1, null)
    }

    /**
     * arrivalTime の検索条件を追加
     */
    fun addArrivalTimeFilter(op: Op) {
        this.addArrivalTimeFilter(op, null, null)
    }

    /**
     * arrivalTime の検索条件を追加
     */
    fun addArrivalTimeFilter(expr: FilterExpression<String>?) {
        if (expr != null) this.addArrivalTimeFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * arrivalTime の検索条件を追加
     */
    fun addArrivalTimeFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (x in list) this.addArrivalTimeFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * deliveryTime の検索条件を追加
     */
    fun addDeliveryTimeFilter(op: Op, parameter1: String?, parameter2: String?) {
        builders.add(FilterExpressionBuilder("stop.deliveryTime", Types.VARCHAR, op, parameter1, parameter2))
    }

    /**
     * deliveryTime の検索条件を追加
     */
    fun addDeliveryTimeFilter(op: Op, parameter1: String?) {
        this.addDeliveryTimeFilter(op, parameter1, null)
    }

    /**
     * deliveryTime の検索条件を追加
     */
    fun addDeliveryTimeFilter(op: Op) {
        this.addDeliveryTimeFilter(op, null, null)
    }

    /**
     * deliveryTime の検索条件を追加
     */
    fun addDeliveryTimeFilter(expr: FilterExpression<String>?) {
        if (expr != null) this.addDeliveryTimeFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * deliveryTime の検索条件を追加
     */
    fun addDeliveryTimeFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (x in list) this.addDeliveryTimeFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * deliveryLocation の検索条件を追加
     */
    fun addDeliveryLocationFilter(op: Op, parameter1: String?, parameter2: String?) {
        // deliveryLocation is also text and tagged Types.VARCHAR.
        builders.add(FilterExpressionBuilder("stop.deliveryLocation", Types.VARCHAR, op, parameter1, parameter2))
    }

    /**
     * deliveryLocation の検索条件を追加
     */
    fun addDeliveryLocationFilter(op: Op, parameter1: String?) {
        this.addDeliveryLocationFilter(op, parameter1, null)
    }

    /**
     * deliveryLocation の検索条件を追加
     */
    fun addDeliveryLocationFilter(op: Op) {
        this.addDeliveryLocationFilter(op, null, null)
    }

    /**
     * deliveryLocation の検索条件を追加
     */
    fun addDeliveryLocationFilter(expr: FilterExpression<String>?) {
        if (expr != null) this.addDeliveryLocationFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * deliveryLocation の検索条件を追加
     */
    fun addDeliveryLocationFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (x in list) this.addDeliveryLocationFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * emptyBoxCollectable の検索条件を追加
     */
    fun addEmptyBoxCollectableFilter(op: Op, parameter1: Boolean?, parameter2: Boolean?) {
        // Each Boolean is turned into an integer for a column tagged INTEGER: true becomes 1, and
        // anything else, including null, becomes 0. So addEmptyBoxCollectableFilter(op) hands 0
        // and 0 to the builder, while the other one-argument overloads in this class hand over
        // null.
        builders.add(FilterExpressionBuilder("stop.emptyBoxCollectable", Types.INTEGER, op, if(parameter1 == true) 1 else 0, if(parameter2 == true) 1 else 0))
    }

    /**
     * emptyBoxCollectable の検索条件を追加
     */
    fun addEmptyBoxCollectableFilter(op: Op, parameter1: Boolean?) {
        // The null given here for parameter2 reaches the builder as 0 through the conversion
        // above.
        this.addEmptyBoxCollectableFilter(op, parameter1, null)
    }

    /**
     * emptyBoxCollectable の検索条件を追加
     */
    fun addEmptyBoxCollectableFilter(op: Op) {
        this.addEmptyBoxCollectableFilter(op, null, null)
    }

    /**
     * emptyBoxCollectable の検索条件を追加
     */
    fun addEmptyBoxCollectableFilter(expr: FilterExpression<Boolean>?) {
        // The FilterExpression's Boolean values go through the same true-to-1, otherwise-0
        // conversion.
        if (expr != null) this.addEmptyBoxCollectableFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * emptyBoxCollectable の検索条件を追加
     */
    fun addEmptyBoxCollectableFilters(list: List<FilterExpression<Boolean>>?) {
        if (list != null) {
            for (x in list) this.addEmptyBoxCollectableFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * inspectionAllowOffsetInMinutes の検索条件を追加
     */
    fun addInspectionAllowOffsetInMinutesFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        builders.add(FilterExpressionBuilder("stop.inspectionAllowOffsetInMinutes", Types.INTEGER, op, parameter1, parameter2))
    }

    /**
     * inspectionAllowOffsetInMinutes の検索条件を追加
     */
    fun addInspectionAllowOffsetInMinutesFilter(op: Op, parameter1: Int?) {
        this.addInspectionAllowOffsetInMinutesFilter(op, parameter1, null)
    }

    /**
     * inspectionAllowOffsetInMinutes の検索条件を追加
     */
    fun addInspectionAllowOffsetInMinutesFilter(op: Op) {
        this.addInspectionAllowOffsetInMinutesFilter(op, null, null)
    }

    /**
     * inspectionAllowOffsetInMinutes の検索条件を追加
     */
    fun addInspectionAllowOffsetInMinutesFilter(expr: FilterExpression<Int>?) {
        if (expr != null) this.addInspectionAllowOffsetInMinutesFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * inspectionAllowOffsetInMinutes の検索条件を追加
     */
    fun addInspectionAllowOffsetInMinutesFilters(list: List<FilterExpression<Int>>?) {
        if (list != null) {
            for (x in list) this.addInspectionAllowOffsetInMinutesFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * inspectionType の検索条件を追加
     */
    fun addInspectionTypeFilter(op: Op, parameter1: InspectionType?, parameter2: InspectionType?) {
        // Enums are stored through their value property with Types.INTEGER. The safe call keeps a
        // null enum as null, so addInspectionTypeFilter(op, x) passes x.value and null.
        builders.add(FilterExpressionBuilder("stop.inspectionType", Types.INTEGER, op, parameter1?.value, parameter2?.value))
    }

    /**
     * inspectionType の検索条件を追加
     */
    fun addInspectionTypeFilter(op: Op, parameter1: InspectionType?) {
        this.addInspectionTypeFilter(op, parameter1, null)
    }

    /**
     * inspectionType の検索条件を追加
     */
    fun addInspectionTypeFilter(op: Op) {
        this.addInspectionTypeFilter(op, null, null)
    }

    /**
     * inspectionType の検索条件を追加
     */
    fun addInspectionTypeFilter(expr: FilterExpression<InspectionType>?) {
        if (expr != null) this.addInspectionTypeFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * inspectionType の検索条件を追加
     */
    fun addInspectionTypeFilters(list: List<FilterExpression<InspectionType>>?) {
        if (list != null) {
            for (x in list) this.addInspectionTypeFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * slipCount の検索条件を追加
     */
    fun addSlipCountFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        // slipCount and boxCount follow the same integer pattern as stopId.
        builders.add(FilterExpressionBuilder("stop.slipCount", Types.INTEGER, op, parameter1, parameter2))
    }

    /**
     * slipCount の検索条件を追加
     */
    fun addSlipCountFilter(op: Op, parameter1: Int?) {
        this.addSlipCountFilter(op, parameter1, null)
    }

    /**
     * slipCount の検索条件を追加
     */
    fun addSlipCountFilter(op: Op) {
        this.addSlipCountFilter(op, null, null)
    }

    /**
     * slipCount の検索条件を追加
     */
    fun addSlipCountFilter(expr: FilterExpression<Int>?) {
        if (expr != null) this.addSlipCountFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * slipCount の検索条件を追加
     */
    fun addSlipCountFilters(list: List<FilterExpression<Int>>?) {
        if (list != null) {
            for (x in list) this.addSlipCountFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * boxCount の検索条件を追加
     */
    fun addBoxCountFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        builders.add(FilterExpressionBuilder("stop.boxCount", Types.INTEGER, op, parameter1, parameter2))
    }

    /**
     * boxCount の検索条件を追加
     */
    fun addBoxCountFilter(op: Op, parameter1: Int?) {
        this.addBoxCountFilter(op, parameter1, null)
    }

    /**
     * boxCount の検索条件を追加
     */
    fun addBoxCountFilter(op: Op) {
        this.addBoxCountFilter(op, null, null)
    }

    /**
     * boxCount の検索条件を追加
     */
    fun addBoxCountFilter(expr: FilterExpression<Int>?) {
        if (expr != null) this.addBoxCountFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * boxCount の検索条件を追加
     */
    fun addBoxCountFilters(list: List<FilterExpression<Int>>?) {
        if (list != null) {
            for (x in list) this.addBoxCountFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * staffId の検索条件を追加
     */
    fun addStaffIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        // staffId is filtered on alias d, so the consuming query must define d for this condition
        // to resolve.
        builders.add(FilterExpressionBuilder("d.staffId", Types.INTEGER, op, parameter1, parameter2))
    }

    /**
     * staffId の検索条件を追加
     */
    fun addStaffIdFilter(op: Op, parameter1: Int?) {
        this.addStaffIdFilter(op, parameter1, null)
    }

    /**
     * staffId の検索条件を追加
     */
    fun addStaffIdFilter(op: Op) {
        this.addStaffIdFilter(op, null, null)
    }

    /**
     * staffId の検索条件を追加
     */
    fun addStaffIdFilter(expr: FilterExpression<Int>?) {
        if (expr != null) this.addStaffIdFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * staffId の検索条件を追加
     */
    fun addStaffIdFilters(list: List<FilterExpression<Int>>?) {
        if (list != null) {
            for (x in list) this.addStaffIdFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * routeUuid の検索条件を追加
     */
    fun addRouteUuidFilter(op: Op, parameter1: String?, parameter2: String?) {
        // routeUuid is passed as a plain string with Types.VARCHAR and is not parsed as a UUID
        // here.
        builders.add(FilterExpressionBuilder("d.routeUuid", Types.VARCHAR, op, parameter1, parameter2))
    }

    /**
     * routeUuid の検索条件を追加
     */
    fun addRouteUuidFilter(op: Op, parameter1: String?) {
        this.addRouteUuidFilter(op, parameter1, null)
    }

    /**
     * routeUuid の検索条件を追加
     */
    fun addRouteUuidFilter(op: Op) {
        this.addRouteUuidFilter(op, null, null)
    }

    /**
     * routeUuid の検索条件を追加
     */
    fun addRouteUuidFilter(expr: FilterExpression<String>?) {
        if (expr != null) this.addRouteUuidFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * routeUuid の検索条件を追加
     */
    fun addRouteUuidFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (x in list) this.addRouteUuidFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * deliveryDate の検索条件を追加
     */
    fun addDeliveryDateFilter(op: Op, parameter1: LocalDate?, parameter2: LocalDate?) {
        // The kotlinx.datetime LocalDate objects are handed over unchanged with Types.DATE.
        // Turning them into a bound value is up to FilterExpressionBuilder.
        builders.add(FilterExpressionBuilder("mpp.deliveryDate", Types.DATE, op, parameter1, parameter2))
    }

    /**
     * deliveryDate の検索条件を追加
     */
    fun addDeliveryDateFilter(op: Op, parameter1: LocalDate?) {
        this.addDeliveryDateFilter(op, parameter1, null)
    }

    /**
     * deliveryDate の検索条件を追加
     */
    fun addDeliveryDateFilter(op: Op) {
        this.addDeliveryDateFilter(op, null, null)
    }

    /**
     * deliveryDate の検索条件を追加
     */
    fun addDeliveryDateFilter(expr: FilterExpression<LocalDate>?) {
        if (expr != null) this.addDeliveryDateFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * deliveryDate の検索条件を追加
     */
    fun addDeliveryDateFilters(list: List<FilterExpression<LocalDate>>?) {
        if (list != null) {
            for (x in list) this.addDeliveryDateFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * nodeName の検索条件を追加
     */
    fun addNodeNameFilter(op: Op, parameter1: String?, parameter2: String?) {
        builders.add(FilterExpressionBuilder("node.nodeName", Types.VARCHAR, op, parameter1, parameter2))
    }

    /**
     * nodeName の検索条件を追加
     */
    fun addNodeNameFilter(op: Op, parameter1: String?) {
        this.addNodeNameFilter(op, parameter1, null)
    }

    /**
     * nodeName の検索条件を追加
     */
    fun addNodeNameFilter(op: Op) {
        this.addNodeNameFilter(op, null, null)
    }

    /**
     * nodeName の検索条件を追加
     */
    fun addNodeNameFilter(expr: FilterExpression<String>?) {
        if (expr != null) this.addNodeNameFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * nodeName の検索条件を追加
     */
    fun addNodeNameFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (x in list) this.addNodeNameFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * nodeType の検索条件を追加
     */
    fun addNodeTypeFilter(op: Op, parameter1: NodeType?, parameter2: NodeType?) {
        // Same enum-to-integer mapping as inspectionType: a non-null NodeType contributes its
        // value, and null stays null.
        builders.add(FilterExpressionBuilder("node.nodeType", Types.INTEGER, op, parameter1?.value, parameter2?.value))
    }

    /**
     * nodeType の検索条件を追加
     */
    fun addNodeTypeFilter(op: Op, parameter1: NodeType?) {
        this.addNodeTypeFilter(op, parameter1, null)
    }

    /**
     * nodeType の検索条件を追加
     */
    fun addNodeTypeFilter(op: Op) {
        this.addNodeTypeFilter(op, null, null)
    }

    /**
     * nodeType の検索条件を追加
     */
    fun addNodeTypeFilter(expr: FilterExpression<NodeType>?) {
        if (expr != null) this.addNodeTypeFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * nodeType の検索条件を追加
     */
    fun addNodeTypeFilters(list: List<FilterExpression<NodeType>>?) {
        if (list != null) {
            for (x in list) this.addNodeTypeFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * hospitalCode の検索条件を追加
     */
    fun addHospitalCodeFilter(op: Op, parameter1: String?, parameter2: String?) {
        // hospitalCode is filtered on alias node as text.
        builders.add(FilterExpressionBuilder("node.hospitalCode", Types.VARCHAR, op, parameter1, parameter2))
    }

    /**
     * hospitalCode の検索条件を追加
     */
    fun addHospitalCodeFilter(op: Op, parameter1: String?) {
        this.addHospitalCodeFilter(op, parameter1, null)
    }

    /**
     * hospitalCode の検索条件を追加
     */
    fun addHospitalCodeFilter(op: Op) {
        this.addHospitalCodeFilter(op, null, null)
    }

    /**
     * hospitalCode の検索条件を追加
     */
    fun addHospitalCodeFilter(expr: FilterExpression<String>?) {
        if (expr != null) this.addHospitalCodeFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * hospitalCode の検索条件を追加
     */
    fun addHospitalCodeFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (x in list) this.addHospitalCodeFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * latitude の検索条件を追加
     */
    fun addLatitudeFilter(op: Op, parameter1: Double?, parameter2: Double?) {
        // Coordinates are passed as Double with Types.DOUBLE. Two values let operators that need a
        // pair of values get both bounds from one call.
        builders.add(FilterExpressionBuilder("node.latitude", Types.DOUBLE, op, parameter1, parameter2))
    }

    /**
     * latitude の検索条件を追加
     */
    fun addLatitudeFilter(op: Op, parameter1: Double?) {
        this.addLatitudeFilter(op, parameter1, null)
    }

    /**
     * latitude の検索条件を追加
     */
    fun addLatitudeFilter(op: Op) {
        this.addLatitudeFilter(op, null, null)
    }

    /**
     * latitude の検索条件を追加
     */
    fun addLatitudeFilter(expr: FilterExpression<Double>?) {
        if (expr != null) this.addLatitudeFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * latitude の検索条件を追加
     */
    fun addLatitudeFilters(list: List<FilterExpression<Double>>?) {
        if (list != null) {
            for (x in list) this.addLatitudeFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * longitude の検索条件を追加
     */
    fun addLongitudeFilter(op: Op, parameter1: Double?, parameter2: Double?) {
        // Longitude mirrors latitude on the same node alias.
        builders.add(FilterExpressionBuilder("node.longitude", Types.DOUBLE, op, parameter1, parameter2))
    }

    /**
     * longitude の検索条件を追加
     */
    fun addLongitudeFilter(op: Op, parameter1: Double?) {
        this.addLongitudeFilter(op, parameter1, null)
    }

    /**
     * longitude の検索条件を追加
     */
    fun addLongitudeFilter(op: Op) {
        this.addLongitudeFilter(op, null, null)
    }

    /**
     * longitude の検索条件を追加
     */
    fun addLongitudeFilter(expr: FilterExpression<Double>?) {
        if (expr != null) this.addLongitudeFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * longitude の検索条件を追加
     */
    fun addLongitudeFilters(list: List<FilterExpression<Double>>?) {
        if (list != null) {
            for (x in list) this.addLongitudeFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * staffName の検索条件を追加
     */
    fun addStaffNameFilter(op: Op, parameter1: String?, parameter2: String?) {
        // staffName is the only condition on alias stf.
        builders.add(FilterExpressionBuilder("stf.staffName", Types.VARCHAR, op, parameter1, parameter2))
    }

    /**
     * staffName の検索条件を追加
     */
    fun addStaffNameFilter(op: Op, parameter1: String?) {
        this.addStaffNameFilter(op, parameter1, null)
    }

    /**
     * staffName の検索条件を追加
     */
    fun addStaffNameFilter(op: Op) {
        this.addStaffNameFilter(op, null, null)
    }

    /**
     * staffName の検索条件を追加
     */
    fun addStaffNameFilter(expr: FilterExpression<String>?) {
        if (expr != null) this.addStaffNameFilter(expr.op, expr.parameter1, expr.parameter2)
    }

    /**
     * staffName の検索条件を追加
     */
    fun addStaffNameFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (x in list) this.addStaffNameFilter(x.op, x.parameter1, x.parameter2)
        }
    }

    /**
     * Wraps this filter's builders list in a Conjunction typed to StopFilter. The type parameter
     * lets only a StopFilter accept the group, through addConjunction, so a set of conditions can
     * be nested as one unit.
     */
    fun toConjunction(): Conjunction<StopFilter> {
        return Conjunction(builders)
    }

    /**
     * The group is stored as a single builder, which works because Conjunction fits the
     * IFilterExpressionBuilder list. addWhere later calls it in its turn like any other condition.
     */
    fun addConjunction(conjunction: Conjunction<StopFilter>) {
        builders.add(conjunction)
    }

    /**
     * Works like toConjunction but wraps the same builders list in an InclusiveOr group instead.
     */
    fun toInclusiveOr(): InclusiveOr<StopFilter> {
        return InclusiveOr(builders)
    }

    /**
     * Adds the InclusiveOr as one builder, placed after every condition already present. addWhere
     * reaches it in that position.
     */
    fun addInclusiveOr(inclusiveOr: InclusiveOr<StopFilter>) {
        builders.add(inclusiveOr)
    }
}
