/*
 * Collects WHERE conditions and ORDER BY terms for a query over a table aliased as box. Filter
 * methods append IFilterExpressionBuilder objects to builders, and addWhere later replays them
 * against a QueryBuilder in the order they were added. setStopId keeps at most one stop condition
 * by removing its earlier builder before adding a new one. Sort setters and addOrder append
 * SortOrder entries, which addOrders renders into an ORDER BY clause in the same order.
 * toConjunction and toInclusiveOr wrap the builders so that one filter's conditions can be nested
 * inside another filter through addConjunction or addInclusiveOr.
 */
package jp.co.belvaria.haisoapp.domain

class BoxFilter : FilterBase() {
	/**
	 * Sort terms in the order they were added; addOrders emits them in this order, so the first
	 * one added is the primary sort key. getOrders returns this same list, so callers can change
	 * it.
	 */
	private val orders = ArrayList<SortOrder>()

	/**
	 * Condition builders that addWhere calls in insertion order. getBuilders returns this list
	 * itself, and toConjunction passes it to Conjunction without copying it.
	 */
	private val builders = ArrayList<IFilterExpressionBuilder>()

	/**
	 * Holds the builder made by the last non-null setStopId call, so a later call can find it and
	 * remove it from builders. It is null while no stop condition is set.
	 */
	private var stopIdBuilder:StaticFilterExpressionBuilder? = null

	/**
	 * Replaces any earlier stop condition. For example, setStopId(5) followed by setStopId(8)
	 * leaves one EXISTS condition for stop 8, and setStopId(null) removes the condition. The new
	 * builder goes to the end of builders, so its position among the other conditions changes.
	 */
	fun setStopId(stopId: Int?) {
        // Copying the mutable property into a local val lets the null check smart-cast it.
        val stopIdBuilder = this.stopIdBuilder
        if (stopIdBuilder != null) {
            builders.remove(stopIdBuilder)
        }
        if (stopId != null) {
            val filter = this
            // The lambda captures this stopId value now, but it writes no SQL until addWhere runs.
            this.stopIdBuilder = StaticFilterExpressionBuilder(
                { query:QueryBuilder ->
                    filter.addWhereStopId(query, stopId)
                }
            )
            builders.add(this.stopIdBuilder!!)
        } else {
            this.stopIdBuilder = null
        }
    }

	/**
	 * How the conditions are joined depends on the QueryBuilder passed in; for example,
	 * ConjunctionQueryBuilder joins them with AND. If there are no builders, query is left
	 * unchanged.
	 */
	fun addWhere(query: QueryBuilder) {
		for (builder in builders) {
			builder.addWhere(query)
		}
	}

	/**
	 * Adds a correlated EXISTS that keeps a box only if its slip is linked to the stop through
	 * StopAndSlip, so the outer query must alias the box table as box. stopId is bound as an
	 * INTEGER parameter instead of being spliced into the SQL.
	 */
	fun addWhereStopId(query: QueryBuilder, stopId:Int?) {
        query.addWhere(
            " EXISTS ( SELECT * FROM Slip slip INNER JOIN StopAndSlip ss ON ss.slipId=slip.slipId WHERE ss.stopId=? AND slip.slipId=box.slipId ) ",
            QueryParameter(stopId, java.sql.Types.INTEGER)
        )
	}

	/**
	 * Returns the internal list, not a copy.
	 */
	fun getOrders() : ArrayList<SortOrder> {
		return orders
	}

	/**
	 * Every set...Order method appends a term and never replaces one, so calling the same setter
	 * twice adds a duplicate term. The one-argument forms use NullOrder.Default.
	 */
	fun setBoxIdOrder(dir:SortDirection) {
		orders.add(SortOrder("box.boxId", "boxId", dir, NullOrder.Default))
	}

	fun setBoxIdOrder(dir:SortDirection, nullOrder:NullOrder) {
		orders.add(SortOrder("box.boxId", "boxId", dir, nullOrder))
	}

	fun setSlipIdOrder(dir:SortDirection) {
		orders.add(SortOrder("box.slipId", "slipId", dir, NullOrder.Default))
	}

	fun setSlipIdOrder(dir:SortDirection, nullOrder:NullOrder) {
		orders.add(SortOrder("box.slipId", "slipId", dir, nullOrder))
	}

	fun setBoxNoOrder(dir:SortDirection) {
		orders.add(SortOrder("box.boxNo", "boxNo", dir, NullOrder.Default))
	}

	fun setBoxNoOrder(dir:SortDirection, nullOrder:NullOrder) {
		orders.add(SortOrder("box.boxNo", "boxNo", dir, nullOrder))
	}

	fun setItemType1Order(dir:SortDirection) {
		orders.add(SortOrder("box.itemType1", "itemType1", dir, NullOrder.Default))
	}

	fun setItemType1Order(dir:SortDirection, nullOrder:NullOrder) {
		orders.add(SortOrder("box.itemType1", "itemType1", dir, nullOrder))
	}

	fun setItemType2Order(dir:SortDirection) {
		orders.add(SortOrder("box.itemType2", "itemType2", dir, NullOrder.Default))
	}

	fun setItemType2Order(dir:SortDirection, nullOrder:NullOrder) {
		orders.add(SortOrder("box.itemType2", "itemType2", dir, nullOrder))
	}

	fun setItemType3Order(dir:SortDirection) {
		orders.add(SortOrder("box.itemType3", "itemType3", dir, NullOrder.Default))
	}

	fun setItemType3Order(dir:SortDirection, nullOrder:NullOrder) {
		orders.add(SortOrder("box.itemType3", "itemType3", dir, nullOrder))
	}

	fun setItemType4Order(dir:SortDirection) {
		orders.add(SortOrder("box.itemType4", "itemType4", dir, NullOrder.Default))
	}

	fun setItemType4Order(dir:SortDirection, nullOrder:NullOrder) {
		orders.add(SortOrder("box.itemType4", "itemType4", dir, nullOrder))
	}

	fun setItemType5Order(dir:SortDirection) {
		orders.add(SortOrder("box.itemType5", "itemType5", dir, NullOrder.Default))
	}

	fun setItemType5Order(dir:SortDirection, nullOrder:NullOrder) {
		orders.add(SortOrder("box.itemType5", "itemType5", dir, nullOrder))
	}

	fun setItemType6Order(dir:SortDirection) {
		orders.add(SortOrder("box.itemType6", "itemType6", dir, NullOrder.Default))
	}

	fun setItemType6Order(dir:SortDirection, nullOrder:NullOrder) {
		orders.add(SortOrder("box.itemType6", "itemType6", dir, nullOrder))
	}

	fun setItemType7Order(dir:SortDirection) {
		orders.add(SortOrder("box.itemType7", "itemType7", dir, NullOrder.Default))
	}

	fun setItemType7Order(dir:SortDirection, nullOrder:NullOrder) {
		orders.add(SortOrder("box.itemType7", "itemType7", dir, nullOrder))
	}


	/**
	 * Maps a column name to its setter. The match is case-sensitive, and names not listed here
	 * fall through the when and add nothing, with no error.
	 */
	override fun addOrder(name: String, dir:SortDirection, nullOrder:NullOrder) {
		when (name) {
        "slipId" -> setSlipIdOrder(dir, nullOrder)
        "boxId" -> setBoxIdOrder(dir, nullOrder)
        "boxNo" -> setBoxNoOrder(dir, nullOrder)
        "itemType1" -> setItemType1Order(dir, nullOrder)
        "itemType2" -> setItemType2Order(dir, nullOrder)
        "itemType3" -> setItemType3Order(dir, nullOrder)
        "itemType4" -> setItemType4Order(dir, nullOrder)
        "itemType5" -> setItemType5Order(dir, nullOrder)
        "itemType6" -> setItemType6Order(dir, nullOrder)
        "itemType7" -> setItemType7Order(dir, nullOrder)
    }
	}

	override fun hasOrders() = orders.isNotEmpty()

	/**
	 * Clears only the sort terms; builders is not touched.
	 */
	override fun resetOrders() = orders.clear()

	/**
	 * Appends a caller-built SortOrder without checking which column it uses.
	 */
	fun addOrder(order: SortOrder) {
		orders.add(order)
	}

	/**
	 * For orders [boxNo Asc, boxId Desc], this appends " ORDER BY ", then nullOrderKey, expr and "
	 * ASC" for the first term, then ",", then nullOrderKey, expr and " DESC" for the second. An
	 * empty list appends nothing.
	 */
	fun addOrders(query:StringBuilder) {
		if (orders.size > 0) {
			query.append(" ORDER BY ")
			var f = true
			for (order in orders) {
				if (f) {
					f = false
				} else {
					query.append(",")
				}
				// No separator is added between nullOrderKey and expr, so any needed spacing must
				// come from nullOrderKey itself.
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
	 * Exposes the live list to code in the same module.
	 */
	internal fun getBuilders() : ArrayList<IFilterExpressionBuilder> {
		return builders
	}
	@JvmOverloads
	fun addBoxIdFilter(op:Op, parameter1: Int? = null, parameter2: Int? = null) {
		builders.add(FilterExpressionBuilder("box.boxId", java.sql.Types.INTEGER, op, parameter1, parameter2))
	}

	/**
	 * A null expression adds nothing.
	 */
	fun addBoxIdFilter(expr: FilterExpression<Int>?) {
		if (expr != null) {
			addBoxIdFilter(expr.op, expr.parameter1, expr.parameter2)
		}
	}

	/**
	 * Each element becomes its own builder, so how the elements combine depends on the
	 * QueryBuilder used at addWhere time. A null or empty list adds nothing.
	 */
	fun addBoxIdFilters(list: List<FilterExpression<Int>>?) {
		if (list != null) {

            for (expr in list) {
                addBoxIdFilter(expr.op, expr.parameter1, expr.parameter2)
            }

		}
	}


	@JvmOverloads
	fun addSlipIdFilter(op:Op, parameter1: Int? = null, parameter2: Int? = null) {
		// Same pattern as boxId, applied to box.slipId.
		builders.add(FilterExpressionBuilder("box.slipId", java.sql.Types.INTEGER, op, parameter1, parameter2))
	}

	fun addSlipIdFilter(expr: FilterExpression<Int>?) {
		if (expr != null) {
			addSlipIdFilter(expr.op, expr.parameter1, expr.parameter2)
		}
	}

	fun addSlipIdFilters(list: List<FilterExpression<Int>>?) {
		if (list != null) {

            for (expr in list) {
                addSlipIdFilter(expr.op, expr.parameter1, expr.parameter2)
            }

		}
	}


	@JvmOverloads
	fun addBoxNoFilter(op:Op, parameter1: String? = null, parameter2: String? = null) {
		// boxNo is the only column here bound as VARCHAR, so it takes String parameters.
		builders.add(FilterExpressionBuilder("box.boxNo", java.sql.Types.VARCHAR, op, parameter1, parameter2))
	}

	fun addBoxNoFilter(expr: FilterExpression<String>?) {
		if (expr != null) {
			addBoxNoFilter(expr.op, expr.parameter1, expr.parameter2)
		}
	}

	fun addBoxNoFilters(list: List<FilterExpression<String>>?) {
		if (list != null) {

            for (expr in list) {
                addBoxNoFilter(expr.op, expr.parameter1, expr.parameter2)
            }

		}
	}


	@JvmOverloads
	fun addItemType1Filter(op:Op, parameter1: Int? = null, parameter2: Int? = null) {
		// The itemType1 through itemType7 groups below repeat the boxId pattern, each on its own
		// column and bound as INTEGER.
		builders.add(FilterExpressionBuilder("box.itemType1", java.sql.Types.INTEGER, op, parameter1, parameter2))
	}

	fun addItemType1Filter(expr: FilterExpression<Int>?) {
		if (expr != null) {
			addItemType1Filter(expr.op, expr.parameter1, expr.parameter2)
		}
	}

	fun addItemType1Filters(list: List<FilterExpression<Int>>?) {
		if (list != null) {

            for (expr in list) {
                addItemType1Filter(expr.op, expr.parameter1, expr.parameter2)
            }

		}
	}


	@JvmOverloads
	fun addItemType2Filter(op:Op, parameter1: Int? = null, parameter2: Int? = null) {
		builders.add(FilterExpressionBuilder("box.itemType2", java.sql.Types.INTEGER, op, parameter1, parameter2))
	}

	fun addItemType2Filter(expr: FilterExpression<Int>?) {
		if (expr != null) {
			addItemType2Filter(expr.op, expr.parameter1, expr.parameter2)
		}
	}

	fun addItemType2Filters(list: List<FilterExpression<Int>>?) {
		if (list != null) {

            for (expr in list) {
                addItemType2Filter(expr.op, expr.parameter1, expr.parameter2)
            }

		}
	}


	@JvmOverloads
	fun addItemType3Filter(op:Op, parameter1: Int? = null, parameter2: Int? = null) {
		builders.add(FilterExpressionBuilder("box.itemType3", java.sql.Types.INTEGER, op, parameter1, parameter2))
	}

	fun addItemType3Filter(expr: FilterExpression<Int>?) {
		if (expr != null) {
			addItemType3Filter(expr.op, expr.parameter1, expr.parameter2)
		}
	}

	fun addItemType3Filters(list: List<FilterExpression<Int>>?) {
		if (list != null) {

            for (expr in list) {
                addItemType3Filter(expr.op, expr.parameter1, expr.parameter2)
            }

		}
	}


	@JvmOverloads
	fun addItemType4Filter(op:Op, parameter1: Int? = null, parameter2: Int? = null) {
		builders.add(FilterExpressionBuilder("box.itemType4", java.sql.Types.INTEGER, op, parameter1, parameter2))
	}

	fun addItemType4Filter(expr: FilterExpression<Int>?) {
		if (expr != null) {
			addItemType4Filter(expr.op, expr.parameter1, expr.parameter2)
		}
	}

	fun addItemType4Filters(list: List<FilterExpression<Int>>?) {
		if (list != null) {

            for (expr in list) {
                addItemType4Filter(expr.op, expr.parameter1, expr.parameter2)
            }

		}
	}


	@JvmOverloads
	fun addItemType5Filter(op:Op, parameter1: Int? = null, parameter2: Int? = null) {
		builders.add(FilterExpressionBuilder("box.itemType5", java.sql.Types.INTEGER, op, parameter1, parameter2))
	}

	fun addItemType5Filter(expr: FilterExpression<Int>?) {
		if (expr != null) {
			addItemType5Filter(expr.op, expr.parameter1, expr.parameter2)
		}
	}

	fun addItemType5Filters(list: List<FilterExpression<Int>>?) {
		if (list != null) {

            for (expr in list) {
                addItemType5Filter(expr.op, expr.parameter1, expr.parameter2)
            }

		}
	}


	@JvmOverloads
	fun addItemType6Filter(op:Op, parameter1: Int? = null, parameter2: Int? = null) {
		builders.add(FilterExpressionBuilder("box.itemType6", java.sql.Types.INTEGER, op, parameter1, parameter2))
	}

	fun addItemType6Filter(expr: FilterExpression<Int>?) {
		if (expr != null) {
			addItemType6Filter(expr.op, expr.parameter1, expr.parameter2)
		}
	}

	fun addItemType6Filters(list: List<FilterExpression<Int>>?) {
		if (list != null) {

            for (expr in list) {
                addItemType6Filter(expr.op, expr.parameter1, expr.parameter2)
            }

		}
	}


	@JvmOverloads
	fun addItemType7Filter(op:Op, parameter1: Int? = null, parameter2: Int? = null) {
		builders.add(FilterExpressionBuilder("box.itemType7", java.sql.Types.INTEGER, op, parameter1, parameter2))
	}

	fun addItemType7Filter(expr: FilterExpression<Int>?) {
		if (expr != null) {
			addItemType7Filter(expr.op, expr.parameter1, expr.parameter2)
		}
	}

	/**
	 * A null list adds nothing, the same as the other list forms.
	 */
	fun addItemType7Filters(list: List<FilterExpression<Int>>?) {
		if (list != null) {

            for (expr in list) {
                addItemType7Filter(expr.op, expr.parameter1, expr.parameter2)
            }

		}
	}


	/**
	 * Because the Conjunction holds this filter's own list, filters added to this BoxFilter
	 * afterwards also show up in the Conjunction.
	 */
	fun toConjunction(): Conjunction<BoxFilter> {
		return Conjunction(builders)
	}

	/**
	 * Adds the whole group as a single builder, so its conditions render as one parenthesized item
	 * among this filter's other conditions.
	 */
	fun addConjunction(conjunction: Conjunction<BoxFilter>) {
		builders.add(conjunction)
	}

	/**
	 * Wraps the same builders list, but in an InclusiveOr instead of a Conjunction.
	 */
	fun toInclusiveOr(): InclusiveOr<BoxFilter> {
		return InclusiveOr(builders)
	}

	/**
	 * Adds the InclusiveOr as one entry in builders.
	 */
	fun addInclusiveOr(inclusiveOr: InclusiveOr<BoxFilter>) {
		builders.add(inclusiveOr)
	}

}
