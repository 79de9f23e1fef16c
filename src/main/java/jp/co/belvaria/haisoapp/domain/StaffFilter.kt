/*
 * Collects sort keys and WHERE-clause builders for Staff queries; StaffDao turns them into SQL
 * through addWhere, addOrders and range. Ordering calls append to orders, so the order of calls
 * sets sort priority. Filter calls append to builders, and addWhere replays them in that same
 * order against one QueryBuilder. All column expressions use the stf alias that StaffDao's SELECT
 * statements declare. A group of builders can be wrapped with toConjunction or toInclusiveOr and
 * added to another filter as one builder.
 */
package jp.co.belvaria.haisoapp.domain

class StaffFilter : FilterBase() {
    /**
     * Each set*Order call adds a key rather than replacing one, so calling it twice for the same
     * column puts that column twice in ORDER BY.
     */
    fun setStaffIdOrder(dir : SortDirection) {
        orders.add(SortOrder("stf.staffId", "staffId", dir, NullOrder.Default))
    }
    fun setStaffIdOrder(dir : SortDirection, nullOrder : NullOrder) {
        orders.add(SortOrder("stf.staffId", "staffId", dir, nullOrder))
    }
    fun setStaffNameOrder(dir : SortDirection) {
        orders.add(SortOrder("stf.staffName", "staffName", dir, NullOrder.Default))
    }
    fun setStaffNameOrder(dir : SortDirection, nullOrder : NullOrder) {
        orders.add(SortOrder("stf.staffName", "staffName", dir, nullOrder))
    }
    fun setRoleOrder(dir : SortDirection) {
        orders.add(SortOrder("stf.role", "role", dir, NullOrder.Default))
    }
    fun setRoleOrder(dir : SortDirection, nullOrder: NullOrder) {
        orders.add(SortOrder("stf.role", "role", dir, nullOrder))
    }
    /**
     * Maps a column name to its setter. A name other than staffId, staffName or role is ignored
     * without error.
     */
    override fun addOrder(name : String, dir : SortDirection, nullOrder : NullOrder) {
        when (name) {
            "staffId" -> { setStaffIdOrder(dir, nullOrder) }
            "staffName" -> { setStaffNameOrder(dir, nullOrder) }
            "role" -> { setRoleOrder(dir, nullOrder) }
        }
    }

    override fun hasOrders() = orders.isNotEmpty()

    override fun resetOrders() = orders.clear()

    fun addOrder(order : SortOrder) {
        orders.add(order)
    }

    val orders: ArrayList<SortOrder> = ArrayList<SortOrder>()
    fun addWhere(query : QueryBuilder) {
        builders.forEach {
            it.addWhere(query)
        }
    }
    /**
     * Example: setRoleOrder(Asc) followed by setStaffNameOrder(Desc) appends " ORDER BY " and
     * then, for each key, its nullOrderKey, expression and direction, joined by a comma. That
     * sorts by role ascending first, then by staffName descending. Nothing is appended when orders
     * is empty.
     */
    fun addOrders(query : StringBuilder) {
        if (orders.size > 0) {
            query.append(" ORDER BY ")
            var first = true
            orders.forEach {
                if (first)
                    first = false
                else
                    query.append(",")
                query.append(it.nullOrderKey)
                query.append(it.expr)
                // Any direction other than Asc is written as DESC.
                if (it.dir == SortDirection.Asc) {
                    query.append(" ASC")
                }
                else {
                    query.append(" DESC")
                }
            }
        }
    }
    internal val builders = ArrayList<IFilterExpressionBuilder>()
    /**
     * The shorter overloads pass null for the parameters they omit; FilterExpressionBuilder
     * decides how many of the two the operator uses.
     */
    fun addStaffIdFilter(op : Op, parameter1 : Int?, parameter2 : Int?) {
        builders.add(FilterExpressionBuilder("stf.staffId", java.sql.Types.INTEGER, op, parameter1, parameter2))
    }
    fun addStaffIdFilter(op : Op, parameter1 : Int?) {
        addStaffIdFilter(op, parameter1, null)
    }
    fun addStaffIdFilter(op : Op) {
        addStaffIdFilter(op, null, null)
    }
    /**
     * A null expression or a null list adds nothing.
     */
    fun addStaffIdFilter(expr : FilterExpression<Int>?) {
        if (expr != null)
            addStaffIdFilter(expr.op, expr.parameter1, expr.parameter2)
    }
    fun addStaffIdFilters(list : List<FilterExpression<Int>>?) {
        list?.forEach { expr ->
            addStaffIdFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }
    fun addStaffNameFilter(op : Op, parameter1 : String?, parameter2 : String?) {
        builders.add(FilterExpressionBuilder("stf.staffName", java.sql.Types.VARCHAR, op, parameter1, parameter2))
    }
    fun addStaffNameFilter(op : Op, parameter1 : String?) {
        addStaffNameFilter(op, parameter1, null)
    }
    fun addStaffNameFilter(op : Op) {
        addStaffNameFilter(op, null, null)
    }
    fun addStaffNameFilter(expr : FilterExpression<String>?) {
        if (expr != null)
            addStaffNameFilter(expr.op, expr.parameter1, expr.parameter2)
    }
    fun addStaffNameFilters(list : List<FilterExpression<String>>?) {
        list?.forEach { expr ->
            addStaffNameFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }
    /**
     * Role values are bound by their value property as INTEGER, and a null Role stays null.
     */
    fun addRoleFilter(op : Op, parameter1 : Role?, parameter2 : Role?) {
        builders.add(FilterExpressionBuilder("stf.role", java.sql.Types.INTEGER, op, parameter1?.value, parameter2?.value))
    }
    fun addRoleFilter(op : Op, parameter1 : Role?) {
        addRoleFilter(op, parameter1, null)
    }
    fun addRoleFilter(op : Op) {
        addRoleFilter(op, null, null)
    }
    fun addRoleFilter(expr : FilterExpression<Role>?) {
        if (expr != null)
            addRoleFilter(expr.op, expr.parameter1, expr.parameter2)
    }
    fun addRoleFilters(list : List<FilterExpression<Role>>?) {
        list?.forEach { expr ->
            addRoleFilter(expr.op, expr.parameter1, expr.parameter2)
        }
    }
    /**
     * Wraps this filter's builders list so it can be passed to another StaffFilter's
     * addConjunction or addInclusiveOr, where it counts as one builder.
     */
    fun toConjunction(): Conjunction<StaffFilter> {
        return Conjunction(builders)
    }
    fun addConjunction(conjunction: Conjunction<StaffFilter>) {
        builders.add(conjunction)
    }
    fun toInclusiveOr(): InclusiveOr<StaffFilter> {
        return InclusiveOr(builders)
    }
    fun addInclusiveOr(inclusiveOr: InclusiveOr<StaffFilter>) {
        builders.add(inclusiveOr)
    }
}
