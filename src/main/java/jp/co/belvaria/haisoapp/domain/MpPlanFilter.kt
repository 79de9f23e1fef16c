package jp.co.belvaria.haisoapp.domain

import java.sql.Types
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

class MpPlanFilter : FilterBase() {
    /**
     * ソート順を取得します。
     */
    val orders = ArrayList<SortOrder>()

    /**
     * 条件を取得します。
     */
    internal val builders = ArrayList<IFilterExpressionBuilder>()

    /**
     * 生成したWHERE句をQueryBuilderで組み立てます。
     * @param query 組み立て先のクエリ。
     */
    fun addWhere(query: QueryBuilder) {
        // Conditions are applied in the order they were added, including any nested AND/OR groups.
        builders.forEach { it.addWhere(query) }
    }

    /**
     * plany idの昇順/降順でソートする設定を行います。
     */
    fun setPlanIdOrder(dir: SortDirection) {
        setPlanIdOrder(dir, NullOrder.Default)
    }

    /**
     * plany idの昇順/降順、NULLの並び順でソートする設定を行います。
     * @param dir 昇順・降順
     * @param nullOrder NULLの並び順
     */
    fun setPlanIdOrder(dir: SortDirection, nullOrder: NullOrder) {
        // The first argument is the column qualified with the "mpp" alias. The second is the name
        // that addOrder(name, ...) accepts.
        val o = SortOrder("mpp.planId", "planId", dir, nullOrder)
        // Each call appends another sort key rather than replacing one, so call order sets the
        // sort priority.
        orders.add(o)
    }

    /**
     * deliveryDateの昇順/降順でソートする設定を行います。
     */
    fun setDeliveryDateOrder(dir: SortDirection) {
        setDeliveryDateOrder(dir, NullOrder.Default)
    }

    /**
     * deliveryDateの昇順/降順、NULLの並び順でソートする設定を行います。
     * @param dir 昇順・降順
     * @param nullOrder NULLの並び順
     */
    fun setDeliveryDateOrder(dir: SortDirection, nullOrder: NullOrder) {
        val o = SortOrder("mpp.deliveryDate", "deliveryDate", dir, nullOrder)
        orders.add(o)
    }

    /**
     * lastCloseAtの昇順/降順でソートする設定を行います。
     */
    fun setLastCloseAtOrder(dir: SortDirection) {
        setLastCloseAtOrder(dir, NullOrder.Default)
    }

    /**
     * lastCloseAtの昇順/降順、NULLの並び順でソートする設定を行います。
     * @param dir 昇順・降順
     * @param nullOrder NULLの並び順
     */
    fun setLastCloseAtOrder(dir: SortDirection, nullOrder: NullOrder) {
        val o = SortOrder("mpp.lastCloseAt", "lastCloseAt", dir, nullOrder)
        orders.add(o)
    }

    /**
     * revisionの昇順/降順でソートする設定を行います。
     */
    fun setRevisionOrder(dir: SortDirection) {
        setRevisionOrder(dir, NullOrder.Default)
    }

    /**
     * revisionの昇順/降順、NULLの並び順でソートする設定を行います。
     * @param dir 昇順・降順
     * @param nullOrder NULLの並び順
     */
    fun setRevisionOrder(dir: SortDirection, nullOrder: NullOrder) {
        val o = SortOrder("mpp.revision", "revision", dir, nullOrder)
        orders.add(o)
    }

    /**
     * Only these four names are recognised. Any other name is ignored silently and adds no sort
     * key.
     */
    override fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {
        when (name) {
            "planId" -> setPlanIdOrder(dir, nullOrder)
            "deliveryDate" -> setDeliveryDateOrder(dir, nullOrder)
            "lastCloseAt" -> setLastCloseAtOrder(dir, nullOrder)
            "revision" -> setRevisionOrder(dir, nullOrder)
        }
    }

    override fun hasOrders() = orders.isNotEmpty()

    override fun resetOrders() = orders.clear()

    /**
     * ソート順を追加します。
     * @param order ソート順。
     */
    fun addOrder(order: SortOrder) {
        orders.add(order)
    }

    /**
     * ソート順を ORDER BY 句としてクエリに追加します。
     * @param query 組み立て中のクエリ。
     */
    fun addOrders(query: StringBuilder) {
        // With no sort orders nothing is appended, so the query has no ORDER BY clause.
        if (0 < orders.size) {
            query.append(" ORDER BY ")
            var isFirst = true
            // Keys are comma-separated in list order, e.g. two orders give " ORDER BY <expr1>
            // ASC,<expr2> DESC".
            orders.forEach {
                if (isFirst) {
                    isFirst = false
                } else {
                    query.append(",")
                }
                query.append(it.nullOrderKey)
                query.append(it.expr)
                // Any direction other than Asc is written as DESC.
                query.append(if (it.dir == SortDirection.Asc) " ASC" else " DESC")
            }
        }
    }

    /**
     * planId の比較式を条件として追加します。
     * @param op 演算子。
     * @param parameter1 パラメータ１。
     */
    fun addPlanIdFilter(op: Op,
                        parameter1: Int?,
                        parameter2: Int?) {
        // parameter2 is nullable so that operators taking one or no operand can pass null for the
        // unused values.
        val builder = FilterExpressionBuilder<Int>("mpp.planId", Types.INTEGER, op, parameter1, parameter2)
        builders.add(builder)
    }

    /**
     * planId の比較式を条件として追加します。
     * @param op 演算子。
     * @param parameter1 パラメータ１。
     */
    fun addPlanIdFilter(op: Op,
                        parameter1: Int?) {
        // This overload is for operators that need at most one operand; parameter2 is always null.
        addPlanIdFilter(op, parameter1, null)
    }

    /**
     * planId の比較式を条件として追加します。
     * @param op 演算子。
     */
    fun addPlanIdFilter(op: Op) {
        // This overload is for operators that take no operand; both parameters are null.
        addPlanIdFilter(op, null, null)
    }

    /**
     * planId の比較式を条件として追加します。
     * @param expr 式。
     */
    fun addPlanIdFilter(expr: FilterExpression<Int>?) {
        // A null expression adds no condition.
        expr?.also {
            addPlanIdFilter(it.op, it.parameter1, it.parameter2)
        }
    }

    /**
     * planId の比較式を条件として追加します。
     * @param expr 式リスト。
     */
    fun addPlanIdFilters(expr: List<FilterExpression<Int>>?) {
        // A null list adds nothing. Each element becomes its own condition, so the elements are
        // combined like any separately added conditions.
        expr?.also {
            for (itr in it) {
                addPlanIdFilter(itr.op, itr.parameter1, itr.parameter2)
            }
        }
    }

    /**
     * deliveryDate の比較式を条件として追加します。
     * @param op 演算子。
     * @param parameter1 パラメータ１。
     */
    fun addDeliveryDateFilter(op: Op,
                        parameter1: LocalDate?,
                        parameter2: LocalDate?) {
        // Dates are bound as SQL DATE.
        val builder = FilterExpressionBuilder<LocalDate>("mpp.deliveryDate", Types.DATE, op, parameter1, parameter2)
        builders.add(builder)
    }

    /**
     * deliveryDate の比較式を条件として追加します。
     * @param op 演算子。
     * @param parameter1 パラメータ１。
     */
    fun addDeliveryDateFilter(op: Op,
                        parameter1: LocalDate?) {
        addDeliveryDateFilter(op, parameter1, null)
    }

    /**
     * deliveryDate の比較式を条件として追加します。
     * @param op 演算子。
     */
    fun addDeliveryDateFilter(op: Op) {
        addDeliveryDateFilter(op, null, null)
    }

    /**
     * deliveryDate の比較式を条件として追加します。
     * @param expr 式。
     */
    fun addDeliveryDateFilter(expr: FilterExpression<LocalDate>?) {
        expr?.also {
            addDeliveryDateFilter(it.op, it.parameter1, it.parameter2)
        }
    }

    /**
     * deliveryDate の比較式を条件として追加します。
     * @param expr 式リスト。
     */
    fun addDeliveryDateFilters(expr: List<FilterExpression<LocalDate>>?) {
        expr?.also {
            for (itr in it) {
                addDeliveryDateFilter(itr.op, itr.parameter1, itr.parameter2)
            }
        }
    }

    /**
     * lastCloseAt の比較式を条件として追加します。
     * @param op 演算子。
     * @param parameter1 パラメータ１。
     */
    fun addLastCloseAtFilter(op: Op,
                        parameter1: LocalDateTime?,
                        parameter2: LocalDateTime?) {
        // Timestamps are bound as SQL TIMESTAMP.
        val builder = FilterExpressionBuilder<LocalDateTime>("mpp.lastCloseAt", Types.TIMESTAMP, op, parameter1, parameter2)
        builders.add(builder)
    }

    /**
     * lastCloseAt の比較式を条件として追加します。
     * @param op 演算子。
     * @param parameter1 パラメータ１。
     */
    fun addLastCloseAtFilter(op: Op,
                        parameter1: LocalDateTime?) {
        addLastCloseAtFilter(op, parameter1, null)
    }

    /**
     * lastCloseAt の比較式を条件として追加します。
     * @param op 演算子。
     */
    fun addLastCloseAtFilter(op: Op) {
        addLastCloseAtFilter(op, null, null)
    }

    /**
     * lastCloseAt の比較式を条件として追加します。
     * @param expr 式。
     */
    fun addLastCloseAtFilter(expr: FilterExpression<LocalDateTime>?) {
        expr?.also {
            addLastCloseAtFilter(it.op, it.parameter1, it.parameter2)
        }
    }

    /**
     * lastCloseAt の比較式を条件として追加します。
     * @param expr 式リスト。
     */
    fun addLastCloseAtFilters(expr: List<FilterExpression<LocalDateTime>>?) {
        expr?.also {
            for (itr in it) {
                addLastCloseAtFilter(itr.op, itr.parameter1, itr.parameter2)
            }
        }
    }

    /**
     * revision の比較式を条件として追加します。
     * @param op 演算子。
     * @param parameter1 パラメータ１。
     */
    fun addRevisionFilter(op: Op,
                        parameter1: Int?,
            parameter2: Int?) {
        // revision is filtered the same way as planId, as an INTEGER column.
        val builder = FilterExpressionBuilder<Int>("mpp.revision", Types.INTEGER, op, parameter1, parameter2)
        builders.add(builder)
    }

    /**
     * revision の比較式を条件として追加します。
     * @param op 演算子。
     * @param parameter1 パラメータ１。
     */
    fun addRevisionFilter(op: Op,
                        parameter1: Int?) {
        addRevisionFilter(op, parameter1, null)
    }

    /**
     * revision の比較式を条件として追加します。
     * @param op 演算子。
     */
    fun addRevisionFilter(op: Op) {
        addRevisionFilter(op, null, null)
    }

    /**
     * revision の比較式を条件として追加します。
     * @param expr 式。
     */
    fun addRevisionFilter(expr: FilterExpression<Int>?) {
        expr?.also {
            addRevisionFilter(it.op, it.parameter1, it.parameter2)
        }
    }

    /**
     * revision の比較式を条件として追加します。
     * @param expr 式リスト。
     */
    fun addRevisionFilters(expr: List<FilterExpression<Int>>?) {
        expr?.also {
            for (itr in it) {
                addRevisionFilter(itr.op, itr.parameter1, itr.parameter2)
            }
        }
    }

    /**
     * AND のフィルターを作成します。
     */
    fun toConjunction() = Conjunction<MpPlanFilter>(builders)

    /**
     * AND のフィルタ条件を追加します。
     * @param conjunction AND のフィルタ条件。
     */
    fun addConjunction(conjunction: Conjunction<MpPlanFilter>) {
        // The whole group is stored as one entry, so its inner conditions stay grouped inside this
        // filter's conditions.
        builders.add(conjunction)
    }

    /**
     * OR のフィルター条件を作成します。
     */
    fun toInclusiveOr() = InclusiveOr<MpPlanFilter>(builders)

    /**
     * OR のフィルター条件を追加します。
     * @param inclusiveOr OR のフィルタ条件。
     */
    fun addInclusiveOr(inclusiveOr: InclusiveOr<MpPlanFilter>) {
        // The whole OR group is stored as one entry alongside the other conditions.
        builders.add(inclusiveOr)
    }
}
