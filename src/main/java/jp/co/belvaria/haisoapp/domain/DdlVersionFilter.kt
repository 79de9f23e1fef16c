package jp.co.belvaria.haisoapp.domain

/**
 * DBバージョン 検索条件
 *
 */
class DdlVersionFilter: FilterBase() {
    /**
     * 結果ソート対象並び順序
     *
     */
    val orders: java.util.ArrayList<SortOrder> = java.util.ArrayList<SortOrder>()

    /** 内部検索条件ビルダー一覧
     */
    internal val builders: java.util.ArrayList<IFilterExpressionBuilder> = java.util.ArrayList<IFilterExpressionBuilder>()

    /**
     * Each builder adds its condition in insertion order; with no builders the query is left
     * unchanged.
     */
    fun addWhere(query: QueryBuilder) {
        for (builder in this.builders) {
            builder.addWhere(query)
        }
    }

    /**
     * number 順序設定
     *
     * @param dir  [SortDirection] 順序
     */
    fun setNumberOrder(dir: SortDirection)
    {
        // Each call appends another sort key, so calling it twice lists number twice.
        val order = SortOrder("ver.number", "number", dir, NullOrder.Default)
        this.orders.add(order)
    }

    /**
     * number 順序設定
     *
     * @param dir       [SortDirection] 順序
     * @param nullOrder [NullOrder] null時の並び順(既定)
     */
    fun setNumberOrder(dir: SortDirection, nullOrder: NullOrder)
    {
        val order = SortOrder("ver.number", "number", dir, nullOrder)
        this.orders.add(order)
    }
    
    /**
     * 順序追加
     *
     * @param name      フォーマットフィールド名
     * @param dir       順序
     * @param nullOrder null時の並び順 (Default: 既定)
     */
    override fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {
        // Only "number" is recognised; any other name is ignored and adds no order.
        when (name) {
            "number" -> this.setNumberOrder(dir, nullOrder)
        }
    }

    override fun hasOrders() = orders.isNotEmpty()

    override fun resetOrders() = orders.clear()

    /**
     * 順序追加
     *
     * @param order 順序
     */
    fun addOrder(order: SortOrder)
    {
        this.orders.add(order)
    }

    /**
     * 順序文字列整形
     *
     * @param query  出力先
     */
    fun addOrders(query: StringBuilder) {
        // With no orders, no ORDER BY clause is written at all.
        if (0 < this.orders.size) {
            query.append(" ORDER BY ")
            // idx marks the first key so commas go only between keys, e.g. " ORDER BY ver.number
            // ASC,x DESC".
            var idx = 1
            for (order in this.orders) {
                if (idx == 1) {
                    idx = 0
                } else {
                    query.append(",")
                }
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
     * AND条件内部結合 検索条件作成
     *
     * @return [Conjunction] 内部条件結合検索条件
     */
    fun toConjunction(): Conjunction<DdlVersionFilter>
    {
        return Conjunction(this.builders)
    }

    /**
     * AND条件内部結合 検索条件設定
     *
     * @param conjunction [Conjunction] 内部結合検索条件
     */
    fun addConjunction(conjunction: Conjunction<DdlVersionFilter>)
    {
        // The group is applied together with the other builders when addWhere runs.
        this.builders.add(conjunction)
    }

    /**
     * OR条件内部結合 検索条件作成
     */
    fun toInclusiveOr(): InclusiveOr<DdlVersionFilter>
    {
        return InclusiveOr(this.builders)
    }

    /**
     * OR条件内部結合 検索条件設定
     *
     * @param inclusiveOr [InclusiveOr] 内部結合検索条件
     */
    fun addInclusiveOr(inclusiveOr: InclusiveOr<DdlVersionFilter>)
    {
        this.builders.add(inclusiveOr)
    }

}
