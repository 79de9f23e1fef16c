/*
 * Reads and writes InspectedSlip rows in SQLite, each read joining the slip to its delivery event,
 * its inspection and the unloading crew member's staff name. The three readers start from one
 * fixed SQL text, let an optional InspectedSlipFilter append conditions, ordering and paging while
 * it fills a parameter list, then run it with rawQuery and close the cursor in finally. getAll and
 * getSingle map the ten selected columns by position into InspectedSlip fields, so the SELECT list
 * and the index reads must change together. insert writes the slip's own two columns and then
 * copies the new row id back into the passed object.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

object InspectedSlipDao {
    @JvmOverloads
    fun getAll(db: SQLiteDatabase, filter: InspectedSlipFilter? = null) : List<InspectedSlip> {
        val params = ArrayList<QueryParameter>()
        // The INNER JOINs drop any slip lacking a matching DeliveryEvent or Inspection row, and a
        // slip appears once per matching Inspection row; the LEFT OUTER JOIN keeps slips whose
        // crew staff id has no Staff row, leaving the name column NULL.
        var sql = "SELECT inss.inspectedSlipId,inss.deliveryEventId,inss.slipNo,de.deliveryDate,de.nodeId,de.staffId,de.occurAt,ins.inspectionType,ins.unloadingCrewStaffId,stf.staffName unloadingCrewStaffName FROM InspectedSlip inss INNER JOIN DeliveryEvent de ON inss.deliveryEventId=de.deliveryEventId INNER JOIN Inspection ins ON inss.deliveryEventId=ins.deliveryEventId LEFT OUTER JOIN Staff stf ON ins.unloadingCrewStaffId=stf.staffId"

        if (filter != null) {
            val builder = StringBuilder(sql)
            // WHERE, then ORDER BY, then LIMIT/OFFSET is the order SQLite requires, so these
            // appends must not be reordered.
            filter.addWhere(QueryBuilder(params, builder, true))
            filter.addOrders(builder)
            val range = filter.range
            if (range != null) {
                builder.append(" LIMIT ")
                builder.append(range.limit)
                builder.append(" OFFSET ")
                builder.append(range.offset)
            }
            sql = builder.toString()
        }

        // The filter's values reach SQLite only as bound arguments in the order addWhere added
        // them; with no filter the list is empty and every joined row is returned unordered.
        val cursor = db.rawQuery(sql, params.toStringArray())
        try {
            val result = mutableListOf<InspectedSlip>()
            if (cursor.moveToFirst()) {
                do {
                    val entity = InspectedSlip()
                    // Checking isNull first keeps SQL NULL as Kotlin null instead of whatever
                    // getInt would give for it.
                    entity._inspectedSlipId = if (cursor.isNull(0)) null else cursor.getInt(0)
                    entity._deliveryEventId = if (cursor.isNull(1)) null else cursor.getInt(1)
                    entity._slipNo = if (cursor.isNull(2)) null else cursor.getString(2)
                    // Dates are stored as text; a value not in ISO form makes parse throw, and the
                    // finally block still closes the cursor.
                    entity._deliveryDate = if (cursor.isNull(3)) null else LocalDate.parse(cursor.getString(3))
                    entity._nodeId = if (cursor.isNull(4)) null else cursor.getInt(4)
                    entity._staffId = if (cursor.isNull(5)) null else cursor.getInt(5)
                    entity._occurAt = if (cursor.isNull(6)) null else LocalDateTime.parse(cursor.getString(6))
                    entity._inspectionType = if (cursor.isNull(7)) null else cursor.getInt(7)
                    entity._unloadingCrewStaffId = if (cursor.isNull(8)) null else cursor.getInt(8)
                    entity._unloadingCrewStaffName = if (cursor.isNull(9)) null else cursor.getString(9)
                    result.add(entity)
                } while (cursor.moveToNext())
            }
            return result
        } finally {
            cursor.close()
        }
    }

    @JvmOverloads
    fun getSingle(db: SQLiteDatabase, filter: InspectedSlipFilter? = null) : InspectedSlip? {
        val params = ArrayList<QueryParameter>()
        var sql = "SELECT inss.inspectedSlipId,inss.deliveryEventId,inss.slipNo,de.deliveryDate,de.nodeId,de.staffId,de.occurAt,ins.inspectionType,ins.unloadingCrewStaffId,stf.staffName unloadingCrewStaffName FROM InspectedSlip inss INNER JOIN DeliveryEvent de ON inss.deliveryEventId=de.deliveryEventId INNER JOIN Inspection ins ON inss.deliveryEventId=ins.deliveryEventId LEFT OUTER JOIN Staff stf ON ins.unloadingCrewStaffId=stf.staffId"

        if (filter != null) {
            val builder = StringBuilder(sql)
            filter.addWhere(QueryBuilder(params, builder, true))
            filter.addOrders(builder)
            val range = filter.range
            if (range != null) {
                builder.append(" LIMIT ")
                builder.append(range.limit)
                builder.append(" OFFSET ")
                builder.append(range.offset)
            }
            sql = builder.toString()
        }

        val cursor = db.rawQuery(sql, params.toStringArray())
        try {
            // Only the first row is read, so without an ordering in the filter which row comes
            // back is not fixed; an empty result gives null.
            if (!cursor.moveToFirst()) {
                return null
            }

            val entity = InspectedSlip()
            entity._inspectedSlipId = if (cursor.isNull(0)) null else cursor.getInt(0)
            entity._deliveryEventId = if (cursor.isNull(1)) null else cursor.getInt(1)
            entity._slipNo = if (cursor.isNull(2)) null else cursor.getString(2)
            entity._deliveryDate = if (cursor.isNull(3)) null else LocalDate.parse(cursor.getString(3))
            entity._nodeId = if (cursor.isNull(4)) null else cursor.getInt(4)
            entity._staffId = if (cursor.isNull(5)) null else cursor.getInt(5)
            entity._occurAt = if (cursor.isNull(6)) null else LocalDateTime.parse(cursor.getString(6))
            entity._inspectionType = if (cursor.isNull(7)) null else cursor.getInt(7)
            entity._unloadingCrewStaffId = if (cursor.isNull(8)) null else cursor.getInt(8)
            entity._unloadingCrewStaffName = if (cursor.isNull(9)) null else cursor.getString(9)
            return entity
        } finally {
            cursor.close()
        }
    }

    @JvmOverloads
    fun getCount(db: SQLiteDatabase, filter: InspectedSlipFilter? = null) : Int? {
        val params = ArrayList<QueryParameter>()
        var sql = "SELECT count(*) FROM InspectedSlip inss INNER JOIN DeliveryEvent de ON inss.deliveryEventId=de.deliveryEventId INNER JOIN Inspection ins ON inss.deliveryEventId=ins.deliveryEventId LEFT OUTER JOIN Staff stf ON ins.unloadingCrewStaffId=stf.staffId"

        if (filter != null) {
            val builder = StringBuilder(sql)
            filter.addWhere(QueryBuilder(params, builder, true))
            // count(*) yields a single row. The offset stays 0, as one of 1 or more would leave
            // no row.
            filter.addOrders(builder)
            val range = filter.range
            if (range != null) {
                builder.append(" LIMIT ")
                builder.append(range.limit)
                builder.append(" OFFSET ")
                builder.append(0)
            }
            sql = builder.toString()
        }

        val cursor = db.rawQuery(sql, params.toStringArray())
        try {
            // With a range whose limit is 0, the query returns no row and getCount yields null
            // rather than 0.
            if (!cursor.moveToFirst()) {
                return null
            }
            return if (cursor.isNull(0)) null else cursor.getInt(0)
        } finally {
            cursor.close()
        }
    }

    /**
     * Returns the affected row count from executeUpdateDelete, not the new id; the id is written
     * into obj instead.
     */
    fun insert(db: SQLiteDatabase, obj: InspectedSlip) : Int {
        val sql = "INSERT INTO InspectedSlip(deliveryEventId,slipNo) VALUES(?,?)"
        val statement = db.compileStatement(sql)
        val retVal: Int
        try {
            val deliveryEventId = obj._deliveryEventId
            // A null field is bound as SQL NULL rather than skipped, so the placeholder count
            // always matches.
            if (deliveryEventId != null) {
                statement.bindLong(1, deliveryEventId.toLong())
            } else {
                statement.bindNull(1)
            }
            val slipNo = obj._slipNo
            if (slipNo != null) {
                statement.bindString(2, slipNo)
            } else {
                statement.bindNull(2)
            }
            retVal = statement.executeUpdateDelete()
        } finally {
            statement.close()
        }

        // Read back the id generated for the inserted row
        val cursor = db.rawQuery("SELECT last_insert_rowid()", null)
        try {
            if (cursor.moveToFirst()) {
                obj._inspectedSlipId = if (cursor.isNull(0)) null else cursor.getInt(0)
            }
        } finally {
            cursor.close()
        }
        return retVal
    }
}
