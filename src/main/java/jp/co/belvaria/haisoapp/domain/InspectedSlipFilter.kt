/*
 * Collects the sort keys and WHERE conditions for a query over inspected slips, keeping them in
 * two mutable lists that callers fill before the SQL is written. The setXxxOrder and addOrder
 * calls append SortOrder entries to orders, and addOrders later turns them into an ORDER BY clause
 * in the order they were added. The addXxxFilter calls append one FilterExpressionBuilder per
 * condition to builders, and addWhere later hands the QueryBuilder to each of them in turn. Column
 * expressions carry the prefixes inss, de, ins and stf, so the query these pieces are added to
 * must define those names. A filter's builders can be wrapped as a Conjunction or InclusiveOr and
 * added to another filter as a single builder, which allows nested groups.
 */
package jp.co.belvaria.haisoapp.domain

import java.sql.Types
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * addOrder(name, ...), hasOrders and resetOrders are overrides, so code holding a FilterBase can
 * sort by name and clear sort keys without knowing this class.
 */
class InspectedSlipFilter : FilterBase() {
  /**
   * ORDER BYの条件を取得します。
   */
  val orders: ArrayList<SortOrder> = arrayListOf()

  /**
   * WHERE句の条件を保持します。
   */
  internal val builders: ArrayList<IFilterExpressionBuilder> = arrayListOf()

  /**
   * Each builder writes its own condition into the query, in the order the builders were added;
   * with no builders the query is left untouched.
   */
  fun addWhere(query: QueryBuilder) {
    builders.forEach { it.addWhere(query) }
  }

  /**
   * result Order by inss.inspectedSlipId
   */
  fun setInspectedSlipIdOrder(dir: SortDirection) {
    // SortOrder takes the SQL column expression, then the public key that addOrder(name, ...)
    // matches on, then the direction and null placement; the one-argument overloads use
    // NullOrder.Default.
    orders.add(SortOrder("inss.inspectedSlipId", "inspectedSlipId", dir, NullOrder.Default))
  }

  /**
   * result Order by inss.inspectedSlipId
   */
  fun setInspectedSlipIdOrder(dir: SortDirection, nullOrder: NullOrder) {
    orders.add(SortOrder("inss.inspectedSlipId", "inspectedSlipId", dir, nullOrder))
  }

  /**
   * result Order by inss.deliveryEventId
   */
  fun setDeliveryEventIdOrder(dir: SortDirection) {
    orders.add(SortOrder("inss.deliveryEventId", "deliveryEventId", dir, NullOrder.Default))
  }

  /**
   * result Order by inss.deliveryEventId
   */
  fun setDeliveryEventIdOrder(dir: SortDirection, nullOrder: NullOrder) {
    orders.add(SortOrder("inss.deliveryEventId", "deliveryEventId", dir, nullOrder))
  }

  /**
   * result Order by inss.slipNo
   */
  fun setSlipNoOrder(dir: SortDirection) {
    orders.add(SortOrder("inss.slipNo", "slipNo", dir, NullOrder.Default))
  }

  /**
   * result Order by inss.slipNo
   */
  fun setSlipNoOrder(dir: SortDirection, nullOrder: NullOrder) {
    orders.add(SortOrder("inss.slipNo", "slipNo", dir, nullOrder))
  }

  /**
   * result Order by de.deliveryDate
   */
  fun setDeliveryDateOrder(dir: SortDirection) {
    orders.add(SortOrder("de.deliveryDate", "deliveryDate", dir, NullOrder.Default))
  }

  /**
   * result Order by de.deliveryDate
   */
  fun setDeliveryDateOrder(dir: SortDirection, nullOrder: NullOrder) {
    orders.add(SortOrder("de.deliveryDate", "deliveryDate", dir, nullOrder))
  }

  /**
   * result Order by de.nodeId
   */
  fun setNodeIdOrder(dir: SortDirection) {
    orders.add(SortOrder("de.nodeId", "nodeId", dir, NullOrder.Default))
  }

  /**
   * result Order by de.nodeId
   */
  fun setNodeIdOrder(dir: SortDirection, nullOrder: NullOrder) {
    orders.add(SortOrder("de.nodeId", "nodeId", dir, nullOrder))
  }

  /**
   * result Order by de.staffId
   */
  fun setStaffIdOrder(dir: SortDirection) {
    orders.add(SortOrder("de.staffId", "staffId", dir, NullOrder.Default))
  }

  /**
   * result Order by de.staffId
   */
  fun setStaffIdOrder(dir: SortDirection, nullOrder: NullOrder) {
    orders.add(SortOrder("de.staffId", "staffId", dir, nullOrder))
  }

  /**
   * result Order by de.occurAt
   */
  fun setOccurAtOrder(dir: SortDirection) {
    orders.add(SortOrder("de.occurAt", "occurAt", dir, NullOrder.Default))
  }

  /**
   * result Order by de.occurAt
   */
  fun setOccurAtOrder(dir: SortDirection, nullOrder: NullOrder) {
    orders.add(SortOrder("de.occurAt", "occurAt", dir, nullOrder))
  }

  /**
   * result Order by ins.inspectionType
   */
  fun setInspectionTypeOrder(dir: SortDirection) {
    orders.add(SortOrder("ins.inspectionType", "inspectionType", dir, NullOrder.Default))
  }

  /**
   * result Order by ins.inspectionType
   */
  fun setInspectionTypeOrder(dir: SortDirection, nullOrder: NullOrder) {
    orders.add(SortOrder("ins.inspectionType", "inspectionType", dir, nullOrder))
  }

  /**
   * result Order by ins.unloadingCrewStaffId
   */
  fun setUnloadingCrewStaffIdOrder(dir: SortDirection) {
    orders.add(SortOrder("ins.unloadingCrewStaffId", "unloadingCrewStaffId", dir, NullOrder.Default))
  }

  /**
   * result Order by ins.unloadingCrewStaffId
   */
  fun setUnloadingCrewStaffIdOrder(dir: SortDirection, nullOrder: NullOrder) {
    orders.add(SortOrder("ins.unloadingCrewStaffId", "unloadingCrewStaffId", dir, nullOrder))
  }

  /**
   * result Order by stf.staffName
   */
  fun setUnloadingCrewStaffNameOrder(dir: SortDirection) {
    // The key "unloadingCrewStaffName" maps to the stf.staffName column, so the public name and
    // the column name differ here.
    orders.add(SortOrder("stf.staffName", "unloadingCrewStaffName", dir, NullOrder.Default))
  }

  /**
   * result Order by stf.staffName
   */
  fun setUnloadingCrewStaffNameOrder(dir: SortDirection, nullOrder: NullOrder) {
    orders.add(SortOrder("stf.staffName", "unloadingCrewStaffName", dir, nullOrder))
  }

  /**
   * Maps a public key to its setter. A name with no matching branch falls through the when and
   * adds nothing, without an error. Each call appends, so sorting by the same key twice gives two
   * entries. For example, addOrder("occurAt", dir, n) appends SortOrder("de.occurAt", "occurAt",
   * dir, n).
   */
  override fun addOrder(name: String, dir: SortDirection, nullOrder: NullOrder) {
    when(name) {
      "inspectedSlipId" -> setInspectedSlipIdOrder(dir, nullOrder)
      "deliveryEventId" -> setDeliveryEventIdOrder(dir, nullOrder)
      "slipNo" -> setSlipNoOrder(dir, nullOrder)
      "deliveryDate" -> setDeliveryDateOrder(dir, nullOrder)
      "nodeId" -> setNodeIdOrder(dir, nullOrder)
      "staffId" -> setStaffIdOrder(dir, nullOrder)
      "occurAt" -> setOccurAtOrder(dir, nullOrder)
      "inspectionType" -> setInspectionTypeOrder(dir, nullOrder)
      "unloadingCrewStaffId" -> setUnloadingCrewStaffIdOrder(dir, nullOrder)
      "unloadingCrewStaffName" -> setUnloadingCrewStaffNameOrder(dir, nullOrder)
    }
  }

  /**
   * True as soon as any setter, addOrder overload or direct list change has added an entry.
   */
  override fun hasOrders() = orders.isNotEmpty()

  /**
   * Clears only the sort keys; the WHERE builders are left as they are.
   */
  override fun resetOrders() = orders.clear()

  /**
   * Appends the SortOrder as given, without checking its key against the names that addOrder(name,
   * ...) accepts.
   */
  fun addOrder(order: SortOrder) {
    orders.add(order)
  }

  /**
   * Writes nothing when orders is empty, so no bare " ORDER BY " reaches the query. For two
   * entries on inss.slipNo (Asc) and de.occurAt (Desc), it appends " ORDER BY ", then key1 +
   * "inss.slipNo ASC", then ",", then key2 + "de.occurAt DESC", where key1 and key2 are each
   * entry's nullOrderKey.
   */
  fun addOrders(query: StringBuilder) {
    if (orders.count() > 0) {
      query.append(" ORDER BY ")
      // The flag puts a comma before every entry except the first, so the list never starts or
      // ends with a separator.
      var first = true
      orders.forEach { order ->
        if (first) {
          first = false
        } else {
          query.append(",")
        }
        // The nullOrderKey text is written directly before the expression, and this loop adds no
        // space between them.
        query.append(order.nullOrderKey)
        query.append(order.expr)
        // Only Asc yields ASC; every other SortDirection value becomes DESC.
        when (order.dir) {
          SortDirection.Asc -> query.append(" ASC")
          else -> query.append(" DESC")
        }
      }
    }
  }

/**
   * Where inss.inspectedSlipId
   */
  fun addInspectedSlipIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
    // Only this three-argument overload records a condition; the shorter overloads and the
    // FilterExpression forms all pass their values on to it. Types.INTEGER is the java.sql.Types
    // code stored with the values.
    builders.add(FilterExpressionBuilder("inss.inspectedSlipId", Types.INTEGER, op, parameter1, parameter2))
  }

  /**
   * Where inss.inspectedSlipId
   */
  fun addInspectedSlipIdFilter(op: Op, parameter1: Int?) {
    // Passes null as the second value, for an operator that needs only one.
    addInspectedSlipIdFilter(op, parameter1, null)
  }

  /**
   * Where inss.inspectedSlipId
   */
  fun addInspectedSlipIdFilter(op: Op) {
    // Passes null for both values; how a null value is handled depends on op and on
    // FilterExpressionBuilder.
    addInspectedSlipIdFilter(op, null, null)
  }

  /**
   * Where inss.inspectedSlipId
   */
  fun addInspectedSlipIdFilter(expr: FilterExpression<Int>?) {
    // A null expression adds nothing, so an optional condition can be passed without a check at
    // the call site.
    if (expr != null) {
      addInspectedSlipIdFilter(expr.op, expr.parameter1, expr.parameter2)
    }
  }

  /**
   * Where inss.inspectedSlipId
   */
  fun addInspectedSlipIdFilters(list: List<FilterExpression<Int>>?) {
    // A null or empty list adds nothing. Each element becomes its own builder, in list order.
    if (list != null) {
      list.forEach { expr -> addInspectedSlipIdFilter(expr.op, expr.parameter1, expr.parameter2) }
    }
  }

/**
   * Where inss.deliveryEventId
   */
  fun addDeliveryEventIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
    // Same pattern as the inspectedSlipId filters, applied to inss.deliveryEventId with an INTEGER
    // type code.
    builders.add(FilterExpressionBuilder("inss.deliveryEventId", Types.INTEGER, op, parameter1, parameter2))
  }

  /**
   * Where inss.deliveryEventId
   */
  fun addDeliveryEventIdFilter(op: Op, parameter1: Int?) {
    addDeliveryEventIdFilter(op, parameter1, null)
  }

  /**
   * Where inss.deliveryEventId
   */
  fun addDeliveryEventIdFilter(op: Op) {
    addDeliveryEventIdFilter(op, null, null)
  }

  /**
   * Where inss.deliveryEventId
   */
  fun addDeliveryEventIdFilter(expr: FilterExpression<Int>?) {
    if (expr != null) {
      addDeliveryEventIdFilter(expr.op, expr.parameter1, expr.parameter2)
    }
  }

  /**
   * Where inss.deliveryEventId
   */
  fun addDeliveryEventIdFilters(list: List<FilterExpression<Int>>?) {
    if (list != null) {
      list.forEach { expr -> addDeliveryEventIdFilter(expr.op, expr.parameter1, expr.parameter2) }
    }
  }

/**
   * Where inss.slipNo
   */
  fun addSlipNoFilter(op: Op, parameter1: String?, parameter2: String?) {
    // String values are recorded with Types.VARCHAR; the shorter overloads fill in null exactly as
    // the integer versions do.
    builders.add(FilterExpressionBuilder("inss.slipNo", Types.VARCHAR, op, parameter1, parameter2))
  }

  /**
   * Where inss.slipNo
   */
  fun addSlipNoFilter(op: Op, parameter1: String?) {
    addSlipNoFilter(op, parameter1, null)
  }

  /**
   * Where inss.slipNo
   */
  fun addSlipNoFilter(op: Op) {
    addSlipNoFilter(op, null, null)
  }

  /**
   * Where inss.slipNo
   */
  fun addSlipNoFilter(expr: FilterExpression<String>?) {
    if (expr != null) {
      addSlipNoFilter(expr.op, expr.parameter1, expr.parameter2)
    }
  }

  /**
   * Where inss.slipNo
   */
  fun addSlipNoFilters(list: List<FilterExpression<String>>?) {
    if (list != null) {
      list.forEach { expr -> addSlipNoFilter(expr.op, expr.parameter1, expr.parameter2) }
    }
  }

/**
   * Where de.deliveryDate
   */
  fun addDeliveryDateFilter(op: Op, parameter1: LocalDate?, parameter2: LocalDate?) {
    // The kotlinx LocalDate values are stored unchanged next to Types.DATE;
    // FilterExpressionBuilder does whatever conversion is needed for binding.
    builders.add(FilterExpressionBuilder("de.deliveryDate", Types.DATE, op, parameter1, parameter2))
  }

  /**
   * Where de.deliveryDate
   */
  fun addDeliveryDateFilter(op: Op, parameter1: LocalDate?) {
    addDeliveryDateFilter(op, parameter1, null)
  }

  /**
   * Where de.deliveryDate
   */
  fun addDeliveryDateFilter(op: Op) {
    addDeliveryDateFilter(op, null, null)
  }

  /**
   * Where de.deliveryDate
   */
  fun addDeliveryDateFilter(expr: FilterExpression<LocalDate>?) {
    if (expr != null) {
      addDeliveryDateFilter(expr.op, expr.parameter1, expr.parameter2)
    }
  }

  /**
   * Where de.deliveryDate
   */
  fun addDeliveryDateFilters(list: List<FilterExpression<LocalDate>>?) {
    if (list != null) {
      list.forEach { expr -> addDeliveryDateFilter(expr.op, expr.parameter1, expr.parameter2) }
    }
  }

/**
   * Where de.nodeId
   */
  fun addNodeIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
    // The nodeId and staffId conditions work on columns with the de prefix, not the inss prefix.
    builders.add(FilterExpressionBuilder("de.nodeId", Types.INTEGER, op, parameter1, parameter2))
  }

  /**
   * Where de.nodeId
   */
  fun addNodeIdFilter(op: Op, parameter1: Int?) {
    addNodeIdFilter(op, parameter1, null)
  }

  /**
   * Where de.nodeId
   */
  fun addNodeIdFilter(op: Op) {
    addNodeIdFilter(op, null, null)
  }

  /**
   * Where de.nodeId
   */
  fun addNodeIdFilter(expr: FilterExpression<Int>?) {
    if (expr != null) {
      addNodeIdFilter(expr.op, expr.parameter1, expr.parameter2)
    }
  }

  /**
   * Where de.nodeId
   */
  fun addNodeIdFilters(list: List<FilterExpression<Int>>?) {
    if (list != null) {
      list.forEach { expr -> addNodeIdFilter(expr.op, expr.parameter1, expr.parameter2) }
    }
  }

/**
   * Where de.staffId
   */
  fun addStaffIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
    builders.add(FilterExpressionBuilder("de.staffId", Types.INTEGER, op, parameter1, parameter2))
  }

  /**
   * Where de.staffId
   */
  fun addStaffIdFilter(op: Op, parameter1: Int?) {
    addStaffIdFilter(op, parameter1, null)
  }

  /**
   * Where de.staffId
   */
  fun addStaffIdFilter(op: Op) {
    addStaffIdFilter(op, null, null)
  }

  /**
   * Where de.staffId
   */
  fun addStaffIdFilter(expr: FilterExpression<Int>?) {
    if (expr != null) {
      addStaffIdFilter(expr.op, expr.parameter1, expr.parameter2)
    }
  }

  /**
   * Where de.staffId
   */
  fun addStaffIdFilters(list: List<FilterExpression<Int>>?) {
    if (list != null) {
      list.forEach { expr -> addStaffIdFilter(expr.op, expr.parameter1, expr.parameter2) }
    }
  }

/**
   * Where de.occurAt
   */
  fun addOccurAtFilter(op: Op, parameter1: LocalDateTime?, parameter2: LocalDateTime?) {
    // LocalDateTime values are paired with Types.TIMESTAMP; a null value stays null.
    builders.add(FilterExpressionBuilder("de.occurAt", Types.TIMESTAMP, op, parameter1, parameter2))
  }

  /**
   * Where de.occurAt
   */
  fun addOccurAtFilter(op: Op, parameter1: LocalDateTime?) {
    addOccurAtFilter(op, parameter1, null)
  }

  /**
   * Where de.occurAt
   */
  fun addOccurAtFilter(op: Op) {
    addOccurAtFilter(op, null, null)
  }

  /**
   * Where de.occurAt
   */
  fun addOccurAtFilter(expr: FilterExpression<LocalDateTime>?) {
    if (expr != null) {
      addOccurAtFilter(expr.op, expr.parameter1, expr.parameter2)
    }
  }

  /**
   * Where de.occurAt
   */
  fun addOccurAtFilters(list: List<FilterExpression<LocalDateTime>>?) {
    if (list != null) {
      list.forEach { expr -> addOccurAtFilter(expr.op, expr.parameter1, expr.parameter2) }
    }
  }

/**
   * Where ins.inspectionType
   */
  fun addInspectionTypeFilter(op: Op, parameter1: InspectionType?, parameter2: InspectionType?) {
    // The enum is stored as its value under Types.INTEGER; the safe call keeps a null
    // InspectionType as a null value, not an error.
    builders.add(FilterExpressionBuilder("ins.inspectionType", Types.INTEGER, op, parameter1?.value, parameter2?.value))
  }

  /**
   * Where ins.inspectionType
   */
  fun addInspectionTypeFilter(op: Op, parameter1: InspectionType?) {
    addInspectionTypeFilter(op, parameter1, null)
  }

  /**
   * Where ins.inspectionType
   */
  fun addInspectionTypeFilter(op: Op) {
    addInspectionTypeFilter(op, null, null)
  }

  /**
   * Where ins.inspectionType
   */
  fun addInspectionTypeFilter(expr: FilterExpression<InspectionType>?) {
    if (expr != null) {
      addInspectionTypeFilter(expr.op, expr.parameter1, expr.parameter2)
    }
  }

  /**
   * Where ins.inspectionType
   */
  fun addInspectionTypeFilters(list: List<FilterExpression<InspectionType>>?) {
    if (list != null) {
      // Each element's enum values are converted one by one through the three-argument overload.
      list.forEach { expr -> addInspectionTypeFilter(expr.op, expr.parameter1, expr.parameter2) }
    }
  }

/**
   * Where ins.unloadingCrewStaffId
   */
  fun addUnloadingCrewStaffIdFilter(op: Op, parameter1: Int?, parameter2: Int?) {
    // Works on ins.unloadingCrewStaffId with an INTEGER type code, following the same overload
    // pattern.
    builders.add(FilterExpressionBuilder("ins.unloadingCrewStaffId", Types.INTEGER, op, parameter1, parameter2))
  }

  /**
   * Where ins.unloadingCrewStaffId
   */
  fun addUnloadingCrewStaffIdFilter(op: Op, parameter1: Int?) {
    addUnloadingCrewStaffIdFilter(op, parameter1, null)
  }

  /**
   * Where ins.unloadingCrewStaffId
   */
  fun addUnloadingCrewStaffIdFilter(op: Op) {
    addUnloadingCrewStaffIdFilter(op, null, null)
  }

  /**
   * Where ins.unloadingCrewStaffId
   */
  fun addUnloadingCrewStaffIdFilter(expr: FilterExpression<Int>?) {
    if (expr != null) {
      addUnloadingCrewStaffIdFilter(expr.op, expr.parameter1, expr.parameter2)
    }
  }

  /**
   * Where ins.unloadingCrewStaffId
   */
  fun addUnloadingCrewStaffIdFilters(list: List<FilterExpression<Int>>?) {
    if (list != null) {
      list.forEach { expr -> addUnloadingCrewStaffIdFilter(expr.op, expr.parameter1, expr.parameter2) }
    }
  }

/**
   * Where stf.staffName
   */
  fun addUnloadingCrewStaffNameFilter(op: Op, parameter1: String?, parameter2: String?) {
    // The "unloadingCrewStaffName" filters match against stf.staffName, the same column used by
    // the matching sort key.
    builders.add(FilterExpressionBuilder("stf.staffName", Types.VARCHAR, op, parameter1, parameter2))
  }

  /**
   * Where stf.staffName
   */
  fun addUnloadingCrewStaffNameFilter(op: Op, parameter1: String?) {
    addUnloadingCrewStaffNameFilter(op, parameter1, null)
  }

  /**
   * Where stf.staffName
   */
  fun addUnloadingCrewStaffNameFilter(op: Op) {
    addUnloadingCrewStaffNameFilter(op, null, null)
  }

  /**
   * Where stf.staffName
   */
  fun addUnloadingCrewStaffNameFilter(expr: FilterExpression<String>?) {
    if (expr != null) {
      addUnloadingCrewStaffNameFilter(expr.op, expr.parameter1, expr.parameter2)
    }
  }

  /**
   * Where stf.staffName
   */
  fun addUnloadingCrewStaffNameFilters(list: List<FilterExpression<String>>?) {
    if (list != null) {
      list.forEach { expr -> addUnloadingCrewStaffNameFilter(expr.op, expr.parameter1, expr.parameter2) }
    }
  }

  /**
   * Wraps this filter's builders list in a Conjunction. Because addConjunction stores a
   * Conjunction as one entry in builders, the result can be added to another InspectedSlipFilter
   * as a single grouped condition.
   */
  fun toConjunction() : Conjunction<InspectedSlipFilter> {
    return Conjunction(builders)
  }

  fun addConjunction(conjunction : Conjunction<InspectedSlipFilter>) {
    // The group is added as one entry, and its conditions are written when addWhere reaches that
    // entry.
    builders.add(conjunction)
  }

  /**
   * Wraps the builders list the same way as toConjunction, but as an InclusiveOr group.
   */
  fun toInclusiveOr() : InclusiveOr<InspectedSlipFilter> {
    return InclusiveOr(builders)
  }

  fun addInclusiveOr(inclusiveOr : InclusiveOr<InspectedSlipFilter>) {
    // Adds the InclusiveOr as a single builder, so addWhere writes its conditions at this point in
    // the builder order.
    builders.add(inclusiveOr)
  }
}
