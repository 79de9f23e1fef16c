/*
 * Collects sort orders and WHERE-clause builders for login user queries and turns them into SQL
 * text. Callers add orderings through the typed setters or the name-based addOrder. They add
 * condition groups as Conjunction or InclusiveOr builders. A query routine then calls addWhere and
 * addOrders to append both parts. Orders build up in call order until resetOrders clears them.
 */
package jp.co.belvaria.haisoapp.domain

class LoginUserFilter: FilterBase() {
    val orders: ArrayList<SortOrder> = ArrayList()
    /**
     * Each builder appends its own condition when addWhere runs. Groups added through
     * addConjunction or addInclusiveOr are stored here too, so they are written in the order they
     * were added.
     */
    internal val builders = ArrayList<IFilterExpressionBuilder>()
    fun addWhere(query: QueryBuilder){
        for(builder in builders)
        {
            builder.addWhere(query)
        }
    }
    fun setStaffIdOrder(dir: SortDirection)
    {
        // The expression uses the alias lu, so the surrounding query must name the login user
        // table lu for the ORDER BY to resolve. Calling a setter twice adds a second entry rather
        // than replacing the first.
        orders.add(SortOrder("lu.staffId", "staffId", dir, NullOrder.Default))
    }
    fun setStaffIdOrder(dir: SortDirection, nullOrder: NullOrder)
    {
        orders.add(SortOrder("lu.staffId", "staffId", dir, nullOrder))
    }
    fun setStaffNameOrder(dir: SortDirection)
    {
        orders.add(SortOrder("lu.staffName", "staffName", dir, NullOrder.Default))
    }
    fun setStaffNameOrder(dir: SortDirection, nullOrder: NullOrder)
    {
        orders.add(SortOrder("lu.staffName", "staffName", dir, nullOrder))
    }
    fun setLoginIdOrder(dir: SortDirection)
    {
        orders.add(SortOrder("lu.loginId", "loginId", dir, NullOrder.Default))
    }
    fun setLoginIdOrder(dir: SortDirection, nullOrder: NullOrder)
    {
        orders.add(SortOrder("lu.loginId", "loginId", dir, nullOrder))
    }
    fun setPasswordOrder(dir: SortDirection)
    {
        orders.add(SortOrder("lu.password", "password", dir, NullOrder.Default))
    }
    fun setPasswordOrder(dir: SortDirection, nullOrder: NullOrder)
    {
        orders.add(SortOrder("lu.password", "password", dir, nullOrder))
    }
    fun setRoleOrder(dir: SortDirection)
    {
        orders.add(SortOrder("lu.role", "role", dir, NullOrder.Default))
    }
    fun setRoleOrder(dir: SortDirection, nullOrder: NullOrder)
    {
        orders.add(SortOrder("lu.role", "role", dir, nullOrder))
    }
    /**
     * A name outside the five listed falls through the when and does nothing, so an unknown sort
     * key is ignored without an error.
     */
    override fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {
        when(name)
        {
            "staffId" -> setStaffIdOrder(dir, nullOrder)
            "role" -> setRoleOrder(dir, nullOrder)
            "loginId" -> setLoginIdOrder(dir, nullOrder)
            "password" -> setPasswordOrder(dir, nullOrder)
            "staffName" -> setStaffNameOrder(dir, nullOrder)
        }
    }

    override fun hasOrders() = orders.isNotEmpty()

    override fun resetOrders() = orders.clear()

    fun addOrder(order: SortOrder){
        orders.add(order)
    }
    fun addOrders(query: StringBuilder)
    {
        // With no orders nothing is appended, and the query gets no ORDER BY.
        if(orders.size > 0)
        {
            query.append(" ORDER BY ")
            // f marks the first entry, so commas go only between entries. For example, staffId Asc
            // then role Desc gives " ORDER BY ", then key + "lu.staffId ASC", then ",", then key +
            // "lu.role DESC", where each key is that order's nullOrderKey.
            var f = true
            for(order in orders)
            {
                if(f)
                    f = false
                else {
                    query.append(",")
                }
                query.append(order.nullOrderKey)
                query.append(order.expr)
                // Any direction other than Asc is written as DESC.
                if(order.dir == SortDirection.Asc)
                    query.append(" ASC")
                else
                    query.append(" DESC")
            }
        }
    }

    fun toConjunction(): Conjunction<LoginUserFilter> {
        return Conjunction(builders)
    }
    fun addConjunction(conjunction: Conjunction<LoginUserFilter>) {
        builders.add(conjunction)
    }
    fun toInclusiveOr(): InclusiveOr<LoginUserFilter> {
        return InclusiveOr(builders)
    }
    fun addInclusiveOr(inclusiveOr: InclusiveOr<LoginUserFilter>) {
        builders.add(inclusiveOr)
    }
}
