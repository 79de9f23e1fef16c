/*
 * Collects WHERE conditions and ORDER BY keys for queries over the slip table, which the outer
 * query must alias as "slip". Filter conditions pile up in builders, and addWhere writes them into
 * a QueryBuilder in the order they were registered. Sort keys pile up in orders, and addOrders
 * renders them into a StringBuilder. The three set methods keep at most one condition of their
 * kind by replacing the previous one, while every add...Filter call stacks a new condition.
 * Conjunction and InclusiveOr groups are built from builders and added back as single entries.
 */
package jp.co.belvaria.haisoapp.domain

import kotlinx.datetime.LocalDate

/**
 * Slipテーブルに対するフィルタークエリの構築をサポートします.
 */
class SlipFilter : FilterBase() {

    /**
     * Holds the builder registered by the last setStaffAndNodeAndInspectionType call, so a later
     * call can take it out of builders; null until the first call.
     */
    private var staffAndNodeAndInspectionTypeBuilder: StaticFilterExpressionBuilder? = null
    /**
     * Holds the builder from the last setRouteAndNodeAndInspectionType call, kept only so that
     * call can be replaced later.
     */
    private var routeAndNodeAndInspectionTypeBuilder: StaticFilterExpressionBuilder? = null
    /**
     * Holds the current stop condition; setStopId(null) resets it to null after removing the
     * builder from builders.
     */
    private var stopIdBuilder: StaticFilterExpressionBuilder? = null

    /**
     * ソート順序のリスト.
     */
    val orders = ArrayList<SortOrder>()

    /**
     * Where条件のビルダのリスト.
     */
    internal val builders = ArrayList<IFilterExpressionBuilder>()

    /**
     * 指定された担当者ID、拠点、運行種別に一致する停車に紐づく輸送伝票でフィルターします.
     *
     * @param staffId 担当者ID
     * @param nodeId 拠点
     * @param inspectionType 運行種別
     */
    fun setStaffAndNodeAndInspectionType(staffId: Int?, nodeId: Int?, inspectionType: Int?) {
        // Removes the condition from an earlier call first, so repeated calls leave at most one
        // condition of this kind. The replacement is appended at the end, so its position among
        // the other conditions moves.
        staffAndNodeAndInspectionTypeBuilder?.let { builders.remove(it) }
        // The lambda captures the three arguments as given. Nulls are not filtered out here and
        // reach addWhereStaffAndNodeAndInspectionType unchanged. No SQL is produced until addWhere
        // runs.
        val builder = StaticFilterExpressionBuilder { query ->
            addWhereStaffAndNodeAndInspectionType(
                query,
                staffId,
                nodeId,
                inspectionType
            )
        }
        // Stored so that the next call can find and remove this exact builder.
        staffAndNodeAndInspectionTypeBuilder = builder
        // Unlike setStopId, this always registers a condition, even when every argument is null.
        builders.add(builder)
    }

    /**
     * 指定された輸送経路ID、拠点、運行種別に一致する停車に紐づく輸送伝票でフィルターします.
     *
     * @param routeUuid 輸送経路ID
     * @param nodeId 拠点
     * @param inspectionType 運行種別
     */
    fun setRouteAndNodeAndInspectionType(
        routeUuid: String?,
        nodeId: Int?,
        inspectionType: Int?
    ) {
        // Same replace-then-append pattern as the staff variant: one route condition at most,
        // placed last after each call.
        routeAndNodeAndInspectionTypeBuilder?.let { builders.remove(it) }
        // Arguments are captured as given. The SQL is written only when addWhere later runs this
        // builder.
        val builder = StaticFilterExpressionBuilder { query ->
            addWhereRouteAndNodeAndInspectionType(
                query,
                routeUuid,
                nodeId,
                inspectionType
            )
        }
        // Stored so that the next call can remove this builder from builders.
        routeAndNodeAndInspectionTypeBuilder = builder
        builders.add(builder)
    }

    /**
     * 指定された停車IDの停車に紐づく輸送伝票でフィルターします.
     *
     * nullを指定した場合はこの条件を解除します.
     *
     * @param stopId 停車ID
     */
    fun setStopId(stopId: Int?) {
        // Removal happens before the null check, so setStopId(null) also clears a condition set
        // earlier.
        stopIdBuilder?.let { builders.remove(it) }
        // Only a non-null id registers a condition. For example, setStopId(5) followed by
        // setStopId(null) leaves no stop condition in builders.
        if (stopId != null) {
            // The id is smart-cast to non-null inside this branch and captured for addWhereStopId.
            val builder = StaticFilterExpressionBuilder { query -> addWhereStopId(query, stopId) }
            stopIdBuilder = builder
            builders.add(builder)
        } else {
            // Clearing the field stops a later call from trying to remove a builder that is
            // already gone.
            stopIdBuilder = null
        }
    }

    /**
     * Whereオプションを追加します.
     *
     * @param query クエリビルダ
     */
    fun addWhere(query: QueryBuilder) {
        // Each builder, in the order it was registered, writes its condition and parameters into
        // query. An empty list adds nothing. How the conditions are joined together is decided by
        // QueryBuilder.
        builders.forEach { it.addWhere(query) }
    }

    /**
     * 指定された担当者ID、拠点、運行種別に一致する停車に紐づく輸送伝票のWhere条件を追加します.
     *
     * @param query クエリビルダ
     * @param staffId 担当者ID
     * @param nodeId 拠点
     * @param inspectionType 運行種別
     */
    fun addWhereStaffAndNodeAndInspectionType(
        query: QueryBuilder,
        staffId: Int?,
        nodeId: Int?,
        inspectionType: Int?
    ) {
        // Correlated subquery: ss.slipId=slip.slipId ties it to the outer row. A slip matches when
        // at least one linked stop sits at the given node with the given inspection type and
        // belongs to a dispatch of the given staff. The three QueryParameters are bound in the
        // order of the ? marks, so reordering either side misbinds the values.
        query.addWhere(
            " EXISTS ( " +
                "SELECT * " +
                "FROM StopAndSlip ss " +
                "INNER JOIN Stop stop ON stop.stopId=ss.stopId " +
                "INNER JOIN Dispatch d ON d.dispatchId=stop.dispatchId " +
                "WHERE ss.slipId=slip.slipId AND d.staffId=? AND stop.nodeId=? " +
                "AND stop.inspectionType=? " +
                ") ",
            QueryParameter(staffId, java.sql.Types.INTEGER),
            QueryParameter(nodeId, java.sql.Types.INTEGER),
            QueryParameter(inspectionType, java.sql.Types.INTEGER)
        )
    }

    /**
     * 指定された輸送経路ID、拠点、運行種別に一致する停車に紐づく輸送伝票のWhere条件を追加します.
     *
     * @param query クエリビルダ
     * @param routeUuid 輸送経路ID
     * @param nodeId 拠点
     * @param inspectionType 運行種別
     */
    fun addWhereRouteAndNodeAndInspectionType(
        query: QueryBuilder,
        routeUuid: String?,
        nodeId: Int?,
        inspectionType: Int?
    ) {
        // Same shape as the staff variant, except the dispatch is matched on routeUuid, which is
        // bound as VARCHAR. The parameter order again follows the ? marks: route, node, inspection
        // type.
        query.addWhere(
            " EXISTS ( " +
                "SELECT * " +
                "FROM StopAndSlip ss " +
                "INNER JOIN Stop stop ON stop.stopId=ss.stopId " +
                "INNER JOIN Dispatch d ON d.dispatchId=stop.dispatchId " +
                "WHERE ss.slipId=slip.slipId AND d.routeUuid=? AND stop.nodeId=? " +
                "AND stop.inspectionType=? " +
                ") ",
            QueryParameter(routeUuid, java.sql.Types.VARCHAR),
            QueryParameter(nodeId, java.sql.Types.INTEGER),
            QueryParameter(inspectionType, java.sql.Types.INTEGER)
        )
    }

    /**
     * 指定された停車を経由する輸送伝票のWhere条件を追加します.
     *
     * @param query クエリビルダ
     * @param stopId 停車ID
     */
    fun addWhereStopId(query: QueryBuilder, stopId: Int?) {
        // Only StopAndSlip is consulted, with no join to Stop or Dispatch. A slip matches when any
        // of its links points to this stop id. The subquery still relies on the outer alias
        // "slip".
        query.addWhere(
            " EXISTS ( SELECT * FROM StopAndSlip ss WHERE ss.slipId=slip.slipId " +
                "AND ss.stopId=? ) ",
            QueryParameter(stopId, java.sql.Types.INTEGER)
        )
    }

    /**
     * 輸送伝票IDによるソート順序を指定します.
     *
     * @param dir ソート方向
     */
    fun setSlipIdOrder(dir: SortDirection) {
        // Each call appends another key and never replaces an earlier slipId key. Keys sort in the
        // order added, so the first call sets the primary key. "slip.slipId" is the SQL
        // expression, and "slipId" is the name that addOrder(name, ...) maps back to this setter.
        this.orders.add(SortOrder("slip.slipId", "slipId", dir, NullOrder.Default))
    }

    /**
     * 輸送伝票IDによるソート順序を指定します.
     *
     * @param dir ソート方向
     * @param nullOrder Null値のソート順序
     */
    fun setSlipIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        // Same as the one-argument form, but the caller chooses where nulls go instead of getting
        // NullOrder.Default.
        this.orders.add(SortOrder("slip.slipId", "slipId", dir, nullOrder))
    }

    /**
     * 配達日によるソート順序を指定します.
     *
     * @param dir ソート方向
     */
    fun setDeliveryDateOrder(dir: SortDirection) {
        // Appends another key on every call. Calling it twice gives deliveryDate twice in ORDER
        // BY.
        this.orders.add(SortOrder("slip.deliveryDate", "deliveryDate", dir, NullOrder.Default))
    }

    /**
     * 配達日によるソート順序を指定します.
     *
     * @param dir ソート方向
     * @param nullOrder Null値のソート順序
     */
    fun setDeliveryDateOrder(dir: SortDirection, nullOrder: NullOrder) {
        this.orders.add(SortOrder("slip.deliveryDate", "deliveryDate", dir, nullOrder))
    }

    /**
     * 出荷日によるソート順序を指定します.
     *
     * @param dir ソート方向
     */
    fun setShippingDateOrder(dir: SortDirection) {
        // The expression is the qualified column, so it matches the outer alias "slip" used by the
        // Where subqueries.
        this.orders.add(SortOrder("slip.shippingDate", "shippingDate", dir, NullOrder.Default))
    }

    /**
     * 出荷日によるソート順序を指定します.
     *
     * @param dir ソート方向
     * @param nullOrder Null値のソート順序
     */
    fun setShippingDateOrder(dir: SortDirection, nullOrder: NullOrder) {
        this.orders.add(SortOrder("slip.shippingDate", "shippingDate", dir, nullOrder))
    }

    /**
     * 出荷時刻によるソート順序を指定します.
     *
     * @param dir ソート方向
     */
    fun setShippingTimeOrder(dir: SortDirection) {
        // Appends a key for the shippingTime column, which the filter methods bind as VARCHAR.
        this.orders.add(SortOrder("slip.shippingTime", "shippingTime", dir, NullOrder.Default))
    }

    /**
     * 出荷時刻によるソート順序を指定します.
     *
     * @param dir ソート方向
     * @param nullOrder Null値のソート順序
     */
    fun setShippingTimeOrder(dir: SortDirection, nullOrder: NullOrder) {
        this.orders.add(SortOrder("slip.shippingTime", "shippingTime", dir, nullOrder))
    }

    /**
     * 依頼主拠点IDによるソート順序を指定します.
     *
     * @param dir ソート方向
     */
    fun setShippingLocationNodeIdOrder(dir: SortDirection) {
        // The second argument must stay equal to the name matched in addOrder(name, ...), or
        // name-based sorting and this setter drift apart.
        this.orders.add(SortOrder("slip.shippingLocationNodeId", "shippingLocationNodeId", dir, NullOrder.Default))
    }

    /**
     * 依頼主拠点IDによるソート順序を指定します.
     *
     * @param dir ソート方向
     * @param nullOrder Null値のソート順序
     */
    fun setShippingLocationNodeIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        this.orders.add(SortOrder("slip.shippingLocationNodeId", "shippingLocationNodeId", dir, nullOrder))
    }

    /**
     * 病院コードによるソート順序を指定します.
     *
     * @param dir ソート方向
     */
    fun setHospitalCodeOrder(dir: SortDirection) {
        // Appends, never replaces. Use resetOrders to start over.
        this.orders.add(SortOrder("slip.hospitalCode", "hospitalCode", dir, NullOrder.Default))
    }

    /**
     * 病院コードによるソート順序を指定します.
     *
     * @param dir ソート方向
     * @param nullOrder Null値のソート順序
     */
    fun setHospitalCodeOrder(dir: SortDirection, nullOrder: NullOrder) {
        this.orders.add(SortOrder("slip.hospitalCode", "hospitalCode", dir, nullOrder))
    }

    /**
     * 病院名によるソート順序を指定します.
     *
     * @param dir ソート方向
     */
    fun setHospitalNameOrder(dir: SortDirection) {
        // Appends a key on slip.hospitalName with the default null placement.
        this.orders.add(SortOrder("slip.hospitalName", "hospitalName", dir, NullOrder.Default))
    }

    /**
     * 病院名によるソート順序を指定します.
     *
     * @param dir ソート方向
     * @param nullOrder Null値のソート順序
     */
    fun setHospitalNameOrder(dir: SortDirection, nullOrder: NullOrder) {
        this.orders.add(SortOrder("slip.hospitalName", "hospitalName", dir, nullOrder))
    }

    /**
     * 病院拠点IDによるソート順序を指定します.
     *
     * @param dir ソート方向
     */
    fun setHospitalNodeIdOrder(dir: SortDirection) {
        // Appends a key on slip.hospitalNodeId with the default null placement.
        this.orders.add(SortOrder("slip.hospitalNodeId", "hospitalNodeId", dir, NullOrder.Default))
    }

    /**
     * 病院拠点IDによるソート順序を指定します.
     *
     * @param dir ソート方向
     * @param nullOrder Null値のソート順序
     */
    fun setHospitalNodeIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        this.orders.add(SortOrder("slip.hospitalNodeId", "hospitalNodeId", dir, nullOrder))
    }

    /**
     * 伝票NOによるソート順序を指定します.
     *
     * @param dir ソート方向
     */
    fun setSlipNoOrder(dir: SortDirection) {
        // Appends a key on slip.slipNo with the default null placement.
        this.orders.add(SortOrder("slip.slipNo", "slipNo", dir, NullOrder.Default))
    }

    /**
     * 伝票NOによるソート順序を指定します.
     *
     * @param dir ソート方向
     * @param nullOrder Null値のソート順序
     */
    fun setSlipNoOrder(dir: SortDirection, nullOrder: NullOrder) {
        this.orders.add(SortOrder("slip.slipNo", "slipNo", dir, nullOrder))
    }

    /**
     * 指定配達時間(From)によるソート順序を指定します.
     *
     * @param dir ソート方向
     */
    fun setSpecifiedDeliveryTimeFromOrder(dir: SortDirection) {
        // Appends a key on slip.specifiedDeliveryTimeFrom with the default null placement.
        this.orders.add(SortOrder("slip.specifiedDeliveryTimeFrom", "specifiedDeliveryTimeFrom", dir, NullOrder.Default))
    }

    /**
     * 指定配達時間(From)によるソート順序を指定します.
     *
     * @param dir ソート方向
     * @param nullOrder Null値のソート順序
     */
    fun setSpecifiedDeliveryTimeFromOrder(dir: SortDirection, nullOrder: NullOrder) {
        this.orders.add(SortOrder("slip.specifiedDeliveryTimeFrom", "specifiedDeliveryTimeFrom", dir, nullOrder))
    }

    /**
     * 指定配達時間(To)によるソート順序を指定します.
     *
     * @param dir ソート方向
     */
    fun setSpecifiedDeliveryTimeToOrder(dir: SortDirection) {
        // Appends a key on slip.specifiedDeliveryTimeTo with the default null placement.
        this.orders.add(SortOrder("slip.specifiedDeliveryTimeTo", "specifiedDeliveryTimeTo", dir, NullOrder.Default))
    }

    /**
     * 指定配達時間(To)によるソート順序を指定します.
     *
     * @param dir ソート方向
     * @param nullOrder Null値のソート順序
     */
    fun setSpecifiedDeliveryTimeToOrder(dir: SortDirection, nullOrder: NullOrder) {
        this.orders.add(SortOrder("slip.specifiedDeliveryTimeTo", "specifiedDeliveryTimeTo", dir, nullOrder))
    }

    /**
     * Maps a field name to its setter. The names are the second SortOrder argument used by each
     * setter.
     */
    override fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {
        // No else branch: a name not listed, including one with different case, adds nothing. For
        // example, addOrder("HospitalName", Asc, nullOrder) leaves orders unchanged.
        when (name) {
            "slipId" -> this.setSlipIdOrder(dir, nullOrder)
            "deliveryDate" -> this.setDeliveryDateOrder(dir, nullOrder)
            "shippingDate" -> this.setShippingDateOrder(dir, nullOrder)
            "shippingTime" -> this.setShippingTimeOrder(dir, nullOrder)
            "shippingLocationNodeId" -> this.setShippingLocationNodeIdOrder(
                dir,
                nullOrder
            )
            "hospitalCode" -> this.setHospitalCodeOrder(dir, nullOrder)
            "hospitalName" -> this.setHospitalNameOrder(dir, nullOrder)
            "hospitalNodeId" -> this.setHospitalNodeIdOrder(dir, nullOrder)
            "slipNo" -> this.setSlipNoOrder(dir, nullOrder)
            "specifiedDeliveryTimeFrom" -> this.setSpecifiedDeliveryTimeFromOrder(
                dir,
                nullOrder
            )
            "specifiedDeliveryTimeTo" -> this.setSpecifiedDeliveryTimeToOrder(dir, nullOrder)
        }

    }

    /**
     * True once any key has been added, through the setters, addOrder(name, ...) or
     * addOrder(SortOrder).
     */
    override fun hasOrders() = orders.isNotEmpty()

    /**
     * Clears only the sort keys. Where builders and the three set fields are left untouched.
     */
    override fun resetOrders() = orders.clear()

    /**
     * ソート順序を追加します.
     *
     * サポートされたフィールド以外によるソートを行う場合に使用してください.
     *
     * @param order ソート順序
     */
    fun addOrder(order: SortOrder) {
        // Appended as given, skipping the name check that addOrder(name, ...) applies. Whatever
        // order.expr holds is written into ORDER BY verbatim.
        this.orders.add(order)
    }

    /**
     * 配下のソート順序群を追加します.
     *
     * @param query StringBuilder
     */
    fun addOrders(query: StringBuilder) {
        // When no order has been added, nothing is first and the query keeps whatever order the
        // database returns.
        if (this.orders.size > 0) {
            // The leading space separates the clause from text already in query.
            query.append(" ORDER BY ")
            // The flag puts a comma before every key except the first.
            var first = true
            for (order in orders) {
                if (first) {
                    first = false
                } else {
                    query.append(",")
                }
                // Each key is written as nullOrderKey immediately followed by expr, with no
                // separator added here, then the direction. For example, deliveryDate Asc then
                // slipId Desc gives " ORDER BY " + key1 + "slip.deliveryDate ASC," + key2 +
                // "slip.slipId DESC".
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
     * 輸送伝票IDのWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     * @param parameter2 値2(比較演算子がBetweenまたはNotBetweenの場合)
     */
    fun addSlipIdFilter(
        op: Op,
        parameter1: Int?,
        parameter2: Int?
    ) {
        // Unlike the set methods, every call appends a new builder and nothing is removed, so two
        // calls give two slipId conditions. The column and the INTEGER type are fixed here. How op
        // uses one or two values is left to FilterExpressionBuilder.
        builders.add(
            FilterExpressionBuilder(
                "slip.slipId",
                java.sql.Types.INTEGER,
                op,
                parameter1,
                parameter2
            )
        )
    }

    /**
     * 輸送伝票IDのWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     */
    fun addSlipIdFilter(
        op: Op,
        parameter1: Int?
    ) {
        // Passes null as the second value. The three-argument form documents that value as meant
        // for Between and NotBetween.
        addSlipIdFilter(op, parameter1, null)
    }

    /**
     * 輸送伝票IDのWhere条件を追加します.
     *
     * @param op 比較演算子
     */
    fun addSlipIdFilter(op: Op) {
        // Passes both values as null.
        addSlipIdFilter(op, null, null)
    }

    /**
     * 輸送伝票IDのWhere条件を追加します.
     *
     * @param expr フィルター式
     */
    fun addSlipIdFilter(
        expr: FilterExpression<Int>?
    ) {
        // A null expression adds nothing. Otherwise its op and both values are forwarded
        // unchanged.
        if (expr != null) {
            addSlipIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * 輸送伝票IDのWhere条件を追加します.
     *
     * @param list フィルター式のリスト
     */
    fun addSlipIdFilters(
        list: List<FilterExpression<Int>>?
    ) {
        // A null or empty list adds nothing. Otherwise each element becomes its own builder, in
        // list order. For example, two expressions add two separate slipId conditions.
        if (list != null) {
            list.forEach {
                addSlipIdFilter(it.op, it.parameter1, it.parameter2)
            }
        }
    }

    /**
     * 配達日のWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     * @param parameter2 値2(比較演算子がBetweenまたはNotBetweenの場合)
     */
    fun addDeliveryDateFilter(
        op: Op,
        parameter1: LocalDate?,
        parameter2: LocalDate?
    ) {
        // LocalDate values are handed over with Types.DATE. Converting them for binding is left to
        // FilterExpressionBuilder.
        builders.add(
            FilterExpressionBuilder(
                "slip.deliveryDate",
                java.sql.Types.DATE,
                op,
                parameter1,
                parameter2
            )
        )
    }

    /**
     * 配達日のWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     */
    fun addDeliveryDateFilter(
        op: Op,
        parameter1: LocalDate?
    ) {
        // Passes a null second value.
        addDeliveryDateFilter(op, parameter1, null)
    }

    /**
     * 配達日のWhere条件を追加します.
     *
     * @param op 比較演算子
     */
    fun addDeliveryDateFilter(op: Op) {
        // Passes both values as null.
        addDeliveryDateFilter(op, null, null)
    }

    /**
     * 配達日のWhere条件を追加します.
     *
     * @param expr フィルター式
     */
    fun addDeliveryDateFilter(
        expr: FilterExpression<LocalDate>?
    ) {
        // A null expression adds nothing.
        if (expr != null) {
            addDeliveryDateFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * 配達日のWhere条件を追加します.
     *
     * @param list フィルター式のリスト
     */
    fun addDeliveryDateFilters(
        list: List<FilterExpression<LocalDate>>?
    ) {
        // A null list adds nothing. Otherwise there is one builder per element, appended in list
        // order.
        if (list != null) {
            list.forEach {
                addDeliveryDateFilter(it.op, it.parameter1, it.parameter2)
            }
        }
    }

    /**
     * 出荷日のWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     * @param parameter2 値2(比較演算子がBetweenまたはNotBetweenの場合)
     */
    fun addShippingDateFilter(
        op: Op,
        parameter1: LocalDate?,
        parameter2: LocalDate?
    ) {
        // Same pattern as deliveryDate, on slip.shippingDate bound as DATE. Each call stacks
        // another condition.
        builders.add(
            FilterExpressionBuilder(
                "slip.shippingDate",
                java.sql.Types.DATE,
                op,
                parameter1,
                parameter2
            )
        )
    }

    /**
     * 出荷日のWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     */
    fun addShippingDateFilter(
        op: Op,
        parameter1: LocalDate?
    ) {
        // Passes a null second value.
        addShippingDateFilter(op, parameter1, null)
    }

    /**
     * 出荷日のWhere条件を追加します.
     *
     * @param op 比較演算子
     */
    fun addShippingDateFilter(op: Op) {
        addShippingDateFilter(op, null, null)
    }

    /**
     * 出荷日のWhere条件を追加します.
     *
     * @param expr フィルター式
     */
    fun addShippingDateFilter(
        expr: FilterExpression<LocalDate>?
    ) {
        // A null expression adds nothing.
        if (expr != null) {
            addShippingDateFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * 出荷日のWhere条件を追加します.
     *
     * @param list フィルター式のリスト
     */
    fun addShippingDateFilters(
        list: List<FilterExpression<LocalDate>>?
    ) {
        // A null list adds nothing. Otherwise there is one builder per element.
        if (list != null) {
            list.forEach {
                addShippingDateFilter(it.op, it.parameter1, it.parameter2)
            }
        }
    }

    /**
     * 出荷時刻のWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     * @param parameter2 値2(比較演算子がBetweenまたはNotBetweenの場合)
     */
    fun addShippingTimeFilter(
        op: Op,
        parameter1: String?,
        parameter2: String?
    ) {
        // shippingTime is passed as a String bound as VARCHAR, so range operators compare text.
        // For example, "09:30" falls between "09:00" and "10:00" as strings.
        builders.add(
            FilterExpressionBuilder(
                "slip.shippingTime",
                java.sql.Types.VARCHAR,
                op,
                parameter1,
                parameter2
            )
        )
    }

    /**
     * 出荷時刻のWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     */
    fun addShippingTimeFilter(
        op: Op,
        parameter1: String?
    ) {
        // Passes a null second value.
        addShippingTimeFilter(op, parameter1, null)
    }

    /**
     * 出荷時刻のWhere条件を追加します.
     *
     * @param op 比較演算子
     */
    fun addShippingTimeFilter(op: Op) {
        addShippingTimeFilter(op, null, null)
    }

    /**
     * 出荷時刻のWhere条件を追加します.
     *
     * @param expr フィルター式
     */
    fun addShippingTimeFilter(
        expr: FilterExpression<String>?
    ) {
        // A null expression adds nothing.
        if (expr != null) {
            addShippingTimeFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * 出荷時刻のWhere条件を追加します.
     *
     * @param list フィルター式のリスト
     */
    fun addShippingTimeFilters(
        list: List<FilterExpression<String>>?
    ) {
        // A null list adds nothing. Otherwise there is one builder per element.
        if (list != null) {
            list.forEach {
                addShippingTimeFilter(it.op, it.parameter1, it.parameter2)
            }
        }
    }

    /**
     * 依頼主拠点IDのWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     * @param parameter2 値2(比較演算子がBetweenまたはNotBetweenの場合)
     */
    fun addShippingLocationNodeIdFilter(
        op: Op,
        parameter1: Int?,
        parameter2: Int?
    ) {
        // Integer node ids are bound as INTEGER. Each call adds another condition on this column.
        builders.add(
            FilterExpressionBuilder(
                "slip.shippingLocationNodeId",
                java.sql.Types.INTEGER,
                op,
                parameter1,
                parameter2
            )
        )
    }

    /**
     * 依頼主拠点IDのWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     */
    fun addShippingLocationNodeIdFilter(
        op: Op,
        parameter1: Int?
    ) {
        // Passes a null second value.
        addShippingLocationNodeIdFilter(op, parameter1, null)
    }

    /**
     * 依頼主拠点IDのWhere条件を追加します.
     *
     * @param op 比較演算子
     */
    fun addShippingLocationNodeIdFilter(op: Op) {
        addShippingLocationNodeIdFilter(op, null, null)
    }

    /**
     * 依頼主拠点IDのWhere条件を追加します.
     *
     * @param expr フィルター式
     */
    fun addShippingLocationNodeIdFilter(
        expr: FilterExpression<Int>?
    ) {
        // A null expression adds nothing.
        if (expr != null) {
            addShippingLocationNodeIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * 依頼主拠点IDのWhere条件を追加します.
     *
     * @param list フィルター式のリスト
     */
    fun addShippingLocationNodeIdFilters(
        list: List<FilterExpression<Int>>?
    ) {
        // A null list adds nothing. Otherwise there is one builder per element.
        if (list != null) {
            list.forEach {
                addShippingLocationNodeIdFilter(it.op, it.parameter1, it.parameter2)
            }
        }
    }

    /**
     * 病院コードのWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     * @param parameter2 値2(比較演算子がBetweenまたはNotBetweenの場合)
     */
    fun addHospitalCodeFilter(
        op: Op,
        parameter1: String?,
        parameter2: String?
    ) {
        // The hospital code is bound as VARCHAR. Every call appends a further condition.
        builders.add(
            FilterExpressionBuilder(
                "slip.hospitalCode",
                java.sql.Types.VARCHAR,
                op,
                parameter1,
                parameter2
            )
        )
    }

    /**
     * 病院コードのWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     */
    fun addHospitalCodeFilter(
        op: Op,
        parameter1: String?
    ) {
        addHospitalCodeFilter(op, parameter1, null)
    }

    /**
     * 病院コードのWhere条件を追加します.
     *
     * @param op 比較演算子
     */
    fun addHospitalCodeFilter(op: Op) {
        addHospitalCodeFilter(op, null, null)
    }

    /**
     * 病院コードのWhere条件を追加します.
     *
     * @param expr フィルター式
     */
    fun addHospitalCodeFilter(
        expr: FilterExpression<String>?
    ) {
        // A null expression adds nothing.
        if (expr != null) {
            addHospitalCodeFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * 病院コードのWhere条件を追加します.
     *
     * @param list フィルター式のリスト
     */
    fun addHospitalCodeFilters(
        list: List<FilterExpression<String>>?
    ) {
        // A null list adds nothing. Otherwise there is one builder per element.
        if (list != null) {
            list.forEach {
                addHospitalCodeFilter(it.op, it.parameter1, it.parameter2)
            }
        }
    }

    /**
     * 病院名のWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     * @param parameter2 値2(比較演算子がBetweenまたはNotBetweenの場合)
     */
    fun addHospitalNameFilter(
        op: Op,
        parameter1: String?,
        parameter2: String?
    ) {
        // The hospital name is bound as VARCHAR. Every call appends a further condition.
        builders.add(
            FilterExpressionBuilder(
                "slip.hospitalName",
                java.sql.Types.VARCHAR,
                op,
                parameter1,
                parameter2
            )
        )
    }

    /**
     * 病院名のWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     */
    fun addHospitalNameFilter(
        op: Op,
        parameter1: String?
    ) {
        addHospitalNameFilter(op, parameter1, null)
    }

    /**
     * 病院名のWhere条件を追加します.
     *
     * @param op 比較演算子
     */
    fun addHospitalNameFilter(op: Op) {
        addHospitalNameFilter(op, null, null)
    }

    /**
     * 病院名のWhere条件を追加します.
     *
     * @param expr フィルター式
     */
    fun addHospitalNameFilter(
        expr: FilterExpression<String>?
    ) {
        // A null expression adds nothing.
        if (expr != null) {
            addHospitalNameFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * 病院名のWhere条件を追加します.
     *
     * @param list フィルター式のリスト
     */
    fun addHospitalNameFilters(
        list: List<FilterExpression<String>>?
    ) {
        // A null list adds nothing. Otherwise there is one builder per element.
        if (list != null) {
            list.forEach {
                addHospitalNameFilter(it.op, it.parameter1, it.parameter2)
            }
        }
    }

    /**
     * 病院拠点IDのWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     * @param parameter2 値2(比較演算子がBetweenまたはNotBetweenの場合)
     */
    fun addHospitalNodeIdFilter(
        op: Op,
        parameter1: Int?,
        parameter2: Int?
    ) {
        // The hospital node id is bound as INTEGER. Every call appends a further condition.
        builders.add(
            FilterExpressionBuilder(
                "slip.hospitalNodeId",
                java.sql.Types.INTEGER,
                op,
                parameter1,
                parameter2
            )
        )
    }

    /**
     * 病院拠点IDのWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     */
    fun addHospitalNodeIdFilter(
        op: Op,
        parameter1: Int?
    ) {
        addHospitalNodeIdFilter(op, parameter1, null)
    }

    /**
     * 病院拠点IDのWhere条件を追加します.
     *
     * @param op 比較演算子
     */
    fun addHospitalNodeIdFilter(op: Op) {
        addHospitalNodeIdFilter(op, null, null)
    }

    /**
     * 病院拠点IDのWhere条件を追加します.
     *
     * @param expr フィルター式
     */
    fun addHospitalNodeIdFilter(
        expr: FilterExpression<Int>?
    ) {
        // A null expression adds nothing.
        if (expr != null) {
            addHospitalNodeIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * 病院拠点IDのWhere条件を追加します.
     *
     * @param list フィルター式のリスト
     */
    fun addHospitalNodeIdFilters(
        list: List<FilterExpression<Int>>?
    ) {
        // A null list adds nothing. Otherwise there is one builder per element.
        if (list != null) {
            list.forEach {
                addHospitalNodeIdFilter(it.op, it.parameter1, it.parameter2)
            }
        }
    }

    /**
     * 伝票NOのWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     * @param parameter2 値2(比較演算子がBetweenまたはNotBetweenの場合)
     */
    fun addSlipNoFilter(
        op: Op,
        parameter1: String?,
        parameter2: String?
    ) {
        // The slip number is a String bound as VARCHAR, not an integer column. Every call appends
        // a further condition.
        builders.add(
            FilterExpressionBuilder(
                "slip.slipNo",
                java.sql.Types.VARCHAR,
                op,
                parameter1,
                parameter2
            )
        )
    }

    /**
     * 伝票NOのWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     */
    fun addSlipNoFilter(
        op: Op,
        parameter1: String?
    ) {
        addSlipNoFilter(op, parameter1, null)
    }

    /**
     * 伝票NOのWhere条件を追加します.
     *
     * @param op 比較演算子
     */
    fun addSlipNoFilter(op: Op) {
        addSlipNoFilter(op, null, null)
    }

    /**
     * 伝票NOのWhere条件を追加します.
     *
     * @param expr フィルター式
     */
    fun addSlipNoFilter(
        expr: FilterExpression<String>?
    ) {
        // A null expression adds nothing.
        if (expr != null) {
            addSlipNoFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * 伝票NOのWhere条件を追加します.
     *
     * @param list フィルター式のリスト
     */
    fun addSlipNoFilters(
        list: List<FilterExpression<String>>?
    ) {
        // A null list adds nothing. Otherwise there is one builder per element.
        if (list != null) {
            list.forEach {
                addSlipNoFilter(it.op, it.parameter1, it.parameter2)
            }
        }
    }

    /**
     * 指定配達時間(From)のWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     * @param parameter2 値2(比較演算子がBetweenまたはNotBetweenの場合)
     */
    fun addSpecifiedDeliveryTimeFromFilter(
        op: Op,
        parameter1: String?,
        parameter2: String?
    ) {
        // Bound as VARCHAR like shippingTime, so comparisons on this column are textual.
        builders.add(
            FilterExpressionBuilder(
                "slip.specifiedDeliveryTimeFrom",
                java.sql.Types.VARCHAR,
                op,
                parameter1,
                parameter2
            )
        )
    }

    /**
     * 指定配達時間(From)のWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     */
    fun addSpecifiedDeliveryTimeFromFilter(
        op: Op,
        parameter1: String?
    ) {
        addSpecifiedDeliveryTimeFromFilter(op, parameter1, null)
    }

    /**
     * 指定配達時間(From)のWhere条件を追加します.
     *
     * @param op 比較演算子
     */
    fun addSpecifiedDeliveryTimeFromFilter(op: Op) {
        addSpecifiedDeliveryTimeFromFilter(op, null, null)
    }

    /**
     * 指定配達時間(From)のWhere条件を追加します.
     *
     * @param expr フィルター式
     */
    fun addSpecifiedDeliveryTimeFromFilter(
        expr: FilterExpression<String>?
    ) {
        // A null expression adds nothing.
        if (expr != null) {
            addSpecifiedDeliveryTimeFromFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * 指定配達時間(From)のWhere条件を追加します.
     *
     * @param list フィルター式のリスト
     */
    fun addSpecifiedDeliveryTimeFromFilters(
        list: List<FilterExpression<String>>?
    ) {
        // A null list adds nothing. Otherwise there is one builder per element.
        if (list != null) {
            list.forEach {
                addSpecifiedDeliveryTimeFromFilter(it.op, it.parameter1, it.parameter2)
            }
        }
    }

    /**
     * 指定配達時間(To)のWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     * @param parameter2 値2(比較演算子がBetweenまたはNotBetweenの場合)
     */
    fun addSpecifiedDeliveryTimeToFilter(
        op: Op,
        parameter1: String?,
        parameter2: String?
    ) {
        // Bound as VARCHAR like the From column. Every call appends a further condition.
        builders.add(
            FilterExpressionBuilder(
                "slip.specifiedDeliveryTimeTo",
                java.sql.Types.VARCHAR,
                op,
                parameter1,
                parameter2
            )
        )
    }

    /**
     * 指定配達時間(To)のWhere条件を追加します.
     *
     * @param op 比較演算子
     * @param parameter1 値1
     */
    fun addSpecifiedDeliveryTimeToFilter(
        op: Op,
        parameter1: String?
    ) {
        addSpecifiedDeliveryTimeToFilter(op, parameter1, null)
    }

    /**
     * 指定配達時間(To)のWhere条件を追加します.
     *
     * @param op 比較演算子
     */
    fun addSpecifiedDeliveryTimeToFilter(op: Op) {
        addSpecifiedDeliveryTimeToFilter(op, null, null)
    }

    /**
     * 指定配達時間(To)のWhere条件を追加します.
     *
     * @param expr フィルター式
     */
    fun addSpecifiedDeliveryTimeToFilter(
        expr: FilterExpression<String>?
    ) {
        // A null expression adds nothing.
        if (expr != null) {
            addSpecifiedDeliveryTimeToFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * 指定配達時間(To)のWhere条件を追加します.
     *
     * @param list フィルター式のリスト
     */
    fun addSpecifiedDeliveryTimeToFilters(
        list: List<FilterExpression<String>>?
    ) {
        // A null list adds nothing. Otherwise there is one builder per element, in list order.
        if (list != null) {
            list.forEach {
                addSpecifiedDeliveryTimeToFilter(it.op, it.parameter1, it.parameter2)
            }
        }
    }

    /**
     * 論理積グループを構成します.
     *
     * 必要な論理積条件をaddConjunctionメソッドに渡すことで論理積グループに追加します.
     *
     * @return 論理積グループの抽象ビルダ
     */
    fun toConjunction(): Conjunction<SlipFilter> {
        // Hands this filter's own builders list to Conjunction. What the group does with it is
        // decided by Conjunction. Per the KDoc, the finished group is registered through
        // addConjunction.
        return Conjunction(this.builders)
    }

    /**
     * 論理積条件のグループを条件に追加します.
     *
     * @param conjunction 論理積グループの抽象ビルダ
     */
    fun addConjunction(conjunction: Conjunction<SlipFilter>) {
        // The whole group is appended as one builder, so addWhere emits it at this position among
        // the other conditions.
        builders.add(conjunction)
    }

    /**
     * 論理和グループを構成します.
     *
     * 必要な論理和条件をaddInclusiveOrメソッドに渡すことで論理和グループに追加します.
     *
     * @return 論理和グループの抽象ビルダ
     */
    fun toInclusiveOr(): InclusiveOr<SlipFilter> {
        // Hands this filter's builders list to InclusiveOr. The finished group comes back through
        // addInclusiveOr.
        return InclusiveOr(this.builders)
    }

    /**
     * 論理和条件のグループを条件に追加します.
     *
     * @param inclusiveOr 論理和グループの抽象ビルダ
     */
    fun addInclusiveOr(inclusiveOr: InclusiveOr<SlipFilter>) {
        // The group is appended as a single builder and is emitted by addWhere in registration
        // order.
        builders.add(inclusiveOr)
    }
}
