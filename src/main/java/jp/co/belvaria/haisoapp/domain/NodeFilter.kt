/*
 * Builds the WHERE conditions and ORDER BY entries for queries on node columns, which appear in
 * the SQL as node.nodeId, node.latitude and so on. Every typed add...Filter overload ends in one
 * three-argument form per column. That form appends a FilterExpressionBuilder holding the column,
 * the JDBC type constant, the operator and up to two values to builders. addWhere later replays
 * builders, in the order added, against a QueryBuilder. Sort setters append SortOrder entries to
 * orders, and addOrders renders them into a StringBuilder; each list keeps its own insertion
 * order, which becomes the order of conditions and sort keys.
 */
package jp.co.belvaria.haisoapp.domain

/**
 * フィルタ・ソート・ページングをサポートするクエリのフィルタ
 */
class NodeFilter: FilterBase() {

    /**
     * Sort keys in the order they were added, so the first entry is the primary key; duplicates
     * are not checked, so calling setNodeIdOrder twice yields two entries.
     */
    val orders = ArrayList<SortOrder>()

    /**
     * Conditions in the order they were added; plain column conditions and Conjunction or
     * InclusiveOr groups sit side by side here as IFilterExpressionBuilder entries.
     */
    internal val builders = ArrayList<IFilterExpressionBuilder>()


    /**
     * 条件をクエリに組み込む
     */
    fun addWhere(query: QueryBuilder) {
        // With an empty builders list the query is left untouched: no WHERE is emitted and
        // QueryBuilder.first keeps the value it had.
        for (builder in builders) {
            builder.addWhere(query)
        }
    }


    /**
     * "nodeIdフィールド"で並び替えることを指定する
     */
    fun setNodeIdOrder(dir: SortDirection)  {
        // Each setter passes the qualified column as the expression written into ORDER BY and the
        // bare field name as the second value; the one-argument overloads use NullOrder.Default.
        orders.add(SortOrder("node.nodeId", "nodeId", dir, NullOrder.Default))
    }

    /**
     * "nodeIdフィールド"で並び替えることを指定する
     */
    fun setNodeIdOrder(dir: SortDirection, nullOrder: NullOrder)  {
        orders.add(SortOrder("node.nodeId", "nodeId", dir, nullOrder))
    }

    /**
     * "nodeNameフィールド"で並び替えることを指定する
     */
    fun setNodeNameOrder(dir: SortDirection)  {
        orders.add(SortOrder("node.nodeName", "nodeName", dir, NullOrder.Default))
    }

    /**
     * "nodeNameフィールド"で並び替えることを指定する
     */
    fun setNodeNameOrder(dir: SortDirection, nullOrder: NullOrder)  {
        orders.add(SortOrder("node.nodeName", "nodeName", dir, nullOrder))
    }

    /**
     * "nodeTypeフィールド"で並び替えることを指定する
     */
    fun setNodeTypeOrder(dir: SortDirection)  {
        orders.add(SortOrder("node.nodeType", "nodeType", dir, NullOrder.Default))
    }

    /**
     * "nodeTypeフィールド"で並び替えることを指定する
     */
    fun setNodeTypeOrder(dir: SortDirection, nullOrder: NullOrder)  {
        orders.add(SortOrder("node.nodeType", "nodeType", dir, nullOrder))
    }

    /**
     * "hospitalCodeフィールド"で並び替えることを指定する
     */
    fun setHospitalCodeOrder(dir: SortDirection)  {
        orders.add(SortOrder("node.hospitalCode", "hospitalCode", dir, NullOrder.Default))
    }

    /**
     * "hospitalCodeフィールド"で並び替えることを指定する
     */
    fun setHospitalCodeOrder(dir: SortDirection, nullOrder: NullOrder)  {
        orders.add(SortOrder("node.hospitalCode", "hospitalCode", dir, nullOrder))
    }

    /**
     * "latitudeフィールド"で並び替えることを指定する
     */
    fun setLatitudeOrder(dir: SortDirection)  {
        orders.add(SortOrder("node.latitude", "latitude", dir, NullOrder.Default))
    }

    /**
     * "latitudeフィールド"で並び替えることを指定する
     */
    fun setLatitudeOrder(dir: SortDirection, nullOrder: NullOrder)  {
        orders.add(SortOrder("node.latitude", "latitude", dir, nullOrder))
    }

    /**
     * "longitudeフィールド"で並び替えることを指定する
     */
    fun setLongitudeOrder(dir: SortDirection)  {
        orders.add(SortOrder("node.longitude", "longitude", dir, NullOrder.Default))
    }

    /**
     * "longitudeフィールド"で並び替えることを指定する
     */
    fun setLongitudeOrder(dir: SortDirection, nullOrder: NullOrder)  {
        orders.add(SortOrder("node.longitude", "longitude", dir, nullOrder))
    }

    /**
     * "sortIndexフィールド"で並び替えることを指定する
     */
    fun setSortIndexOrder(dir: SortDirection)  {
        orders.add(SortOrder("node.sortIndex", "sortIndex", dir, NullOrder.Default))
    }

    /**
     * "sortIndexフィールド"で並び替えることを指定する
     */
    fun setSortIndexOrder(dir: SortDirection, nullOrder: NullOrder)  {
        orders.add(SortOrder("node.sortIndex", "sortIndex", dir, nullOrder))
    }

    /**
     * Maps a field name to its setter. The when has no else branch, so a name other than these
     * seven, such as a misspelled "nodename", adds no sort key and raises no error.
     */
    override fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {
        when(name) {
            "nodeId" -> setNodeIdOrder(dir, nullOrder)
            "nodeName" -> setNodeNameOrder(dir, nullOrder)
            "nodeType" -> setNodeTypeOrder(dir, nullOrder)
            "hospitalCode" -> setHospitalCodeOrder(dir, nullOrder)
            "latitude" -> setLatitudeOrder(dir, nullOrder)
            "longitude" -> setLongitudeOrder(dir, nullOrder)
            "sortIndex" -> setSortIndexOrder(dir, nullOrder)
        }
    }

    override fun hasOrders() = orders.isNotEmpty()

    /**
     * Clears only the sort keys; the conditions in builders stay in place.
     */
    override fun resetOrders() = orders.clear()

    fun addOrder(order: SortOrder) {
        orders.add(order)
    }

    fun addOrders(query: StringBuilder) {
        // With no sort keys nothing is appended, not even the ORDER BY keyword.
        if (orders.size > 0) {
            query.append(" ORDER BY ")
            // The flag puts a comma before every entry except the first.
            var first = true;
            for (order in orders) {
                if (first) {
                    first = false
                } else {
                    query.append(",")
                }
                // The SortOrder's nullOrderKey is written directly before the column expression;
                // for example, nodeName Asc then sortIndex Desc yields " ORDER BY " + key1 +
                // "node.nodeName ASC," + key2 + "node.sortIndex DESC".
                query.append(order.nullOrderKey)
                query.append(order.expr)
                // Only Asc produces ASC; every other SortDirection value is written as DESC.
                if (order.dir == SortDirection.Asc) {
                    query.append(" ASC")
                } else {
                    query.append(" DESC")
                }
            }
        }
    }

    /**
     * "nodeIdフィールド"への条件を追加する
     */
    fun addNodeIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        // All nodeId overloads end here. The shorter overloads fill the missing values with null,
        // so addNodeIdFilter(Op.IsNull) passes null for both parameter1 and parameter2.
        builders.add(FilterExpressionBuilder("node.nodeId", java.sql.Types.INTEGER, op, parameter1, parameter2));
    }

    /**
     * "nodeIdフィールド"への条件を追加する
     */
    fun addNodeIdFilter(op: Op, parameter1: Int?) {
        addNodeIdFilter(op, parameter1, null)
    }

    /**
     * "nodeIdフィールド"への条件を追加する
     */
    fun addNodeIdFilter(op: Op) {
        addNodeIdFilter(op, null, null)
    }

    /**
     * "nodeIdフィールド"への条件を追加する
     */
    fun addNodeIdFilter(expr: FilterExpression<Int>?) {
        // A null expression adds nothing, so an absent optional condition can be passed straight
        // in.
        if (expr != null) {
            this.addNodeIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * "nodeIdフィールド"への条件を複数追加する
     */
    fun addNodeIdFilters(list: List<FilterExpression<Int>>?) {
        // A null list adds nothing. Each element becomes its own builder entry, exactly as if
        // addNodeIdFilter had been called once per element.
        if (list != null) {
            for (expr in list) {
                this.addNodeIdFilter(expr.op, expr.parameter1, expr.parameter2)
            }
        }
    }

    /**
     * "nodeNameフィールド"への条件を追加する
     */
    fun addNodeNameFilter(op: Op, parameter1: String?, parameter2: String?) {
        // nodeName values are tagged VARCHAR; the String overloads for hospitalCode below follow
        // the same pattern.
        builders.add(FilterExpressionBuilder("node.nodeName", java.sql.Types.VARCHAR, op, parameter1, parameter2));
    }

    /**
     * "nodeNameフィールド"への条件を追加する
     */
    fun addNodeNameFilter(op: Op, parameter1: String?) {
        addNodeNameFilter(op, parameter1, null)
    }

    /**
     * "nodeNameフィールド"への条件を追加する
     */
    fun addNodeNameFilter(op: Op) {
        addNodeNameFilter(op, null, null)
    }

    /**
     * "nodeNameフィールド"への条件を追加する
     */
    fun addNodeNameFilter(expr: FilterExpression<String>?) {
        if (expr != null) {
            this.addNodeNameFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * "nodeNameフィールド"への条件を複数追加する
     */
    fun addNodeNameFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (expr in list) {
                this.addNodeNameFilter(expr.op, expr.parameter1, expr.parameter2)
            }
        }
    }

    /**
     * "nodeTypeフィールド"への条件を追加する
     */
    fun addNodeTypeFilter(op: Op, parameter1: NodeType?, parameter2: NodeType?) {
        // Stores the enum's Int value rather than the enum itself, tagged INTEGER; for example
        // Hospital becomes 3, and a null NodeType becomes a null value.
        builders.add(FilterExpressionBuilder("node.nodeType", java.sql.Types.INTEGER, op, parameter1?.value, parameter2?.value));
    }

    /**
     * "nodeTypeフィールド"への条件を追加する
     */
    fun addNodeTypeFilter(op: Op, parameter1: NodeType?) {
        addNodeTypeFilter(op, parameter1, null)
    }

    /**
     * "nodeTypeフィールド"への条件を追加する
     */
    fun addNodeTypeFilter(op: Op) {
        addNodeTypeFilter(op, null, null)
    }

    /**
     * "nodeTypeフィールド"への条件を追加する
     */
    fun addNodeTypeFilter(expr: FilterExpression<NodeType>?) {
        if (expr != null) {
            this.addNodeTypeFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * "nodeTypeフィールド"への条件を複数追加する
     */
    fun addNodeTypeFilters(list: List<FilterExpression<NodeType>>?) {
        if (list != null) {
            for (expr in list) {
                this.addNodeTypeFilter(expr.op, expr.parameter1, expr.parameter2)
            }
        }
    }

    /**
     * "hospitalCodeフィールド"への条件を追加する
     */
    fun addHospitalCodeFilter(op: Op, parameter1: String?, parameter2: String?) {
        builders.add(FilterExpressionBuilder("node.hospitalCode", java.sql.Types.VARCHAR, op, parameter1, parameter2));
    }

    /**
     * "hospitalCodeフィールド"への条件を追加する
     */
    fun addHospitalCodeFilter(op: Op, parameter1: String?) {
        addHospitalCodeFilter(op, parameter1, null)
    }

    /**
     * "hospitalCodeフィールド"への条件を追加する
     */
    fun addHospitalCodeFilter(op: Op) {
        addHospitalCodeFilter(op, null, null)
    }

    /**
     * "hospitalCodeフィールド"への条件を追加する
     */
    fun addHospitalCodeFilter(expr: FilterExpression<String>?) {
        if (expr != null) {
            this.addHospitalCodeFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * "hospitalCodeフィールド"への条件を複数追加する
     */
    fun addHospitalCodeFilters(list: List<FilterExpression<String>>?) {
        if (list != null) {
            for (expr in list) {
                this.addHospitalCodeFilter(expr.op, expr.parameter1, expr.parameter2)
            }
        }
    }

    /**
     * "latitudeフィールド"への条件を追加する
     */
    fun addLatitudeFilter(op: Op, parameter1: Double?, parameter2: Double?) {
        // Latitude and longitude values are tagged DOUBLE.
        builders.add(FilterExpressionBuilder("node.latitude", java.sql.Types.DOUBLE, op, parameter1, parameter2));
    }

    /**
     * "latitudeフィールド"への条件を追加する
     */
    fun addLatitudeFilter(op: Op, parameter1: Double?) {
        addLatitudeFilter(op, parameter1, null)
    }

    /**
     * "latitudeフィールド"への条件を追加する
     */
    fun addLatitudeFilter(op: Op) {
        addLatitudeFilter(op, null, null)
    }

    /**
     * "latitudeフィールド"への条件を追加する
     */
    fun addLatitudeFilter(expr: FilterExpression<Double>?) {
        if (expr != null) {
            this.addLatitudeFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * "latitudeフィールド"への条件を複数追加する
     */
    fun addLatitudeFilters(list: List<FilterExpression<Double>>?) {
        if (list != null) {
            for (expr in list) {
                this.addLatitudeFilter(expr.op, expr.parameter1, expr.parameter2)
            }
        }
    }

    /**
     * "longitudeフィールド"への条件を追加する
     */
    fun addLongitudeFilter(op: Op, parameter1: Double?, parameter2: Double?) {
        builders.add(FilterExpressionBuilder("node.longitude", java.sql.Types.DOUBLE, op, parameter1, parameter2));
    }

    /**
     * "longitudeフィールド"への条件を追加する
     */
    fun addLongitudeFilter(op: Op, parameter1: Double?) {
        addLongitudeFilter(op, parameter1, null)
    }

    /**
     * "longitudeフィールド"への条件を追加する
     */
    fun addLongitudeFilter(op: Op) {
        addLongitudeFilter(op, null, null)
    }

    /**
     * "longitudeフィールド"への条件を追加する
     */
    fun addLongitudeFilter(expr: FilterExpression<Double>?) {
        if (expr != null) {
            this.addLongitudeFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * "longitudeフィールド"への条件を複数追加する
     */
    fun addLongitudeFilters(list: List<FilterExpression<Double>>?) {
        if (list != null) {
            for (expr in list) {
                this.addLongitudeFilter(expr.op, expr.parameter1, expr.parameter2)
            }
        }
    }

    /**
     * "sortIndexフィールド"への条件を追加する
     */
    fun addSortIndexFilter(op: Op, parameter1: Int?, parameter2: Int?) {
        // sortIndex values are tagged INTEGER, the same as nodeId.
        builders.add(FilterExpressionBuilder("node.sortIndex", java.sql.Types.INTEGER, op, parameter1, parameter2));
    }

    /**
     * "sortIndexフィールド"への条件を追加する
     */
    fun addSortIndexFilter(op: Op, parameter1: Int?) {
        addSortIndexFilter(op, parameter1, null)
    }

    /**
     * "sortIndexフィールド"への条件を追加する
     */
    fun addSortIndexFilter(op: Op) {
        addSortIndexFilter(op, null, null)
    }

    /**
     * "sortIndexフィールド"への条件を追加する
     */
    fun addSortIndexFilter(expr: FilterExpression<Int>?) {
        if (expr != null) {
            this.addSortIndexFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }

    /**
     * "sortIndexフィールド"への条件を複数追加する
     */
    fun addSortIndexFilters(list: List<FilterExpression<Int>>?) {
        if (list != null) {
            for (expr in list) {
                this.addSortIndexFilter(expr.op, expr.parameter1, expr.parameter2)
            }
        }
    }

    /**
     * 論理積のビルダに変換する
     */
    fun toConjunction(): Conjunction<NodeFilter> {
        // Passes this filter's own builders list, not a new list, to the Conjunction constructor;
        // conditions added to this filter later go into that same list object.
        return Conjunction(builders)
    }

    /**
     * 論理積のビルダの条件を追加する
     */
    fun addConjunction(conjunction: Conjunction<NodeFilter>) {
        // The Conjunction is added as a single builder entry, so its conditions are applied at
        // this position in the addWhere order.
        this.builders.add(conjunction)
    }

    /**
     * 条件を1つ以上満たす条件(論理和)のビルダに変換する
     */
    fun toInclusiveOr(): InclusiveOr<NodeFilter> {
        // Like toConjunction, this hands the same builders list object to the InclusiveOr
        // constructor.
        return InclusiveOr(builders)
    }

    /**
     * 条件を1つ以上満たす条件(論理和)のビルダの条件を追加する
     */
    fun addInclusiveOr(inclusiveOr: InclusiveOr<NodeFilter>) {
        // The whole InclusiveOr group counts as one entry in builders and is applied at its
        // position in the order.
        this.builders.add(inclusiveOr)
    }
}
