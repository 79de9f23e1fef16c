/*
 * Maps DeliveryEvent objects to and from SQLite with hand-written SQL. Writes bind seven data
 * columns by position, and null fields are stored as SQL NULL. Reads left-outer-join Inspection,
 * Delivery and Staff onto each event, so an event without those rows still comes back with their
 * fields set to null. Each filtered reader starts from a base query, then lets the filter append a
 * WHERE clause (collecting bound values into params), an ordering and an optional LIMIT/OFFSET,
 * and finally reads the cursor column by column. Dates and times are stored as toString text and
 * read back with parse.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

object DeliveryEventDao {
    /**
     * Returns the change count from executeUpdateDelete, which is the last expression inside use.
     * After that, also copies the new row's id into obj._deliveryEventId.
     */
    fun insert(db: SQLiteDatabase, obj: DeliveryEvent): Int {
        return db.compileStatement("INSERT INTO DeliveryEvent(deliveryDate,staffId,nodeId,occurAt,deliveryEventType,lastSendAt,lastSendStatus) VALUES(?,?,?,?,?,?,?)").use { stmt ->
            var i = 0
            // LocalDate.toString gives ISO yyyy-MM-dd text, which LocalDate.parse in the readers
            // accepts back.
            obj._deliveryDate?.run { stmt.bindString(i+1, toString()) } ?: stmt.bindNull(i+1)
            i+=1
            obj._staffId?.run { stmt.bindLong(i+1, toLong()) } ?: stmt.bindNull(i+1)
            i+=1
            obj._nodeId?.run { stmt.bindLong(i+1, toLong()) } ?: stmt.bindNull(i+1)
            i+=1
            obj._occurAt?.run { stmt.bindString(i+1, toString()) } ?: stmt.bindNull(i+1)
            i+=1
            obj._deliveryEventType?.run { stmt.bindLong(i+1, toLong()) } ?: stmt.bindNull(i+1)
            i+=1
            obj._lastSendAt?.run { stmt.bindString(i+1, toString()) } ?: stmt.bindNull(i+1)
            i+=1
            obj._lastSendStatus?.run { stmt.bindLong(i+1, toLong()) } ?: stmt.bindNull(i+1)
            stmt.executeUpdateDelete()
        }.also {
            // last_insert_rowid is tracked per connection, so this must run on the same db right
            // after the insert. The id is set only when the cursor returns a row.
            db.rawQuery("SELECT last_insert_rowid()", null).use { cursor ->
                if (cursor.moveToFirst()) obj._deliveryEventId = cursor.run { if (isNull(0)) null else getInt(0) }
            }
        }
    }

    /**
     * Binds the same seven values in the same order as insert, then the id as the eighth parameter
     * for the WHERE clause. If _deliveryEventId is null, "deliveryEventId=NULL" is never true in
     * SQL, so no row changes and the method returns 0.
     */
    fun update(db: SQLiteDatabase, obj: DeliveryEvent): Int {
        db.compileStatement("UPDATE DeliveryEvent SET deliveryDate=?,staffId=?,nodeId=?,occurAt=?,deliveryEventType=?,lastSendAt=?,lastSendStatus=? WHERE deliveryEventId=?").use { stmt ->
            var i = 0
            obj._deliveryDate?.run { stmt.bindString(i+1, toString()) } ?: stmt.bindNull(i+1)
            i+=1
            obj._staffId?.run { stmt.bindLong(i+1, toLong()) } ?: stmt.bindNull(i+1)
            i+=1
            obj._nodeId?.run { stmt.bindLong(i+1, toLong()) } ?: stmt.bindNull(i+1)
            i+=1
            obj._occurAt?.run { stmt.bindString(i+1, toString()) } ?: stmt.bindNull(i+1)
            i+=1
            obj._deliveryEventType?.run { stmt.bindLong(i+1, toLong()) } ?: stmt.bindNull(i+1)
            i+=1
            obj._lastSendAt?.run { stmt.bindString(i+1, toString()) } ?: stmt.bindNull(i+1)
            i+=1
            obj._lastSendStatus?.run { stmt.bindLong(i+1, toLong()) } ?: stmt.bindNull(i+1)
            i+=1
            obj._deliveryEventId?.run { stmt.bindLong(i+1, toLong()) } ?: stmt.bindNull(i+1)
            // Returning from inside use still closes the statement before the count reaches the
            // caller.
            return stmt.executeUpdateDelete()
        }
    }

    /**
     * Returns the number of rows removed: 0 when no row has the id, and also 0 for a null id,
     * since "=NULL" matches nothing.
     */
    fun delete(db: SQLiteDatabase, deliveryEventId: Int?): Int {
        db.compileStatement("DELETE FROM DeliveryEvent WHERE deliveryEventId=?").use { stmt ->
            var i = 0
            deliveryEventId?.run { stmt.bindLong(i+1, toLong()) } ?: stmt.bindNull(i+1)
            return stmt.executeUpdateDelete()
        }
    }

    fun getById(db: SQLiteDatabase, deliveryEventId: Int?): DeliveryEvent? {
        // The id is wrapped as a QueryParameter and turned into string selection args for
        // rawQuery.
        val params = arrayListOf<QueryParameter>()
        params.add(QueryParameter(deliveryEventId, java.sql.Types.INTEGER))
        // Cursor reads below depend on this column order, indexes 0 to 15. The staff name is
        // aliased so it reads as the unloading crew's name.
        db.rawQuery("SELECT de.deliveryEventId,de.deliveryDate,de.staffId,de.nodeId,de.occurAt,de.deliveryEventType,de.lastSendAt,de.lastSendStatus,ins.inspectionType,ins.unloadingCrewStaffId,ins.unloadingArrivalTime,del.slipNo,del.deliveryLocation,del.recipientName,del.collectedBoxCount,stf.staffName unloadingCrewStaffName FROM DeliveryEvent de LEFT OUTER JOIN Inspection ins ON de.deliveryEventId=ins.deliveryEventId LEFT OUTER JOIN Delivery del ON de.deliveryEventId=del.deliveryEventId LEFT OUTER JOIN Staff stf ON ins.unloadingCrewStaffId=stf.staffId WHERE de.deliveryEventId=?",
                            params.toStringArray()).use {
            // If the joins produce several rows for one id, only the first row is mapped.
            if (it.moveToFirst()) {
                return DeliveryEvent().apply {
                    _deliveryEventId = it.run { if (isNull(0)) null else getInt(0) }
                    // A non-null value that is not ISO date text makes parse throw, rather than
                    // yielding null.
                    _deliveryDate = it.run { if (isNull(1)) null else LocalDate.parse(getString(1)) }
                    _staffId = it.run { if (isNull(2)) null else getInt(2) }
                    _nodeId = it.run { if (isNull(3)) null else getInt(3) }
                    _occurAt = it.run { if (isNull(4)) null else LocalDateTime.parse(getString(4)) }
                    _deliveryEventType = it.run { if (isNull(5)) null else getInt(5) }
                    _lastSendAt = it.run { if (isNull(6)) null else LocalDateTime.parse(getString(6)) }
                    _lastSendStatus = it.run { if (isNull(7)) null else getInt(7) }
                    _inspectionType = it.run { if (isNull(8)) null else getInt(8) }
                    _unloadingCrewStaffId = it.run { if (isNull(9)) null else getInt(9) }
                    // Unlike occurAt and lastSendAt, this time is kept as raw text with no
                    // parsing.
                    _unloadingArrivalTime = it.run { if (isNull(10)) null else getString(10) }
                    _slipNo = it.run { if (isNull(11)) null else getString(11) }
                    _deliveryLocation = it.run { if (isNull(12)) null else getString(12) }
                    _recipientName = it.run { if (isNull(13)) null else getString(13) }
                    _collectedBoxCount = it.run { if (isNull(14)) null else getInt(14) }
                    _unloadingCrewStaffName = it.run { if (isNull(15)) null else getString(15) }
                }
            }
        }
        // Reached when no row matches the id.
        return null
    }

    @JvmOverloads
    fun getCount(db: SQLiteDatabase, filter: DeliveryEventFilter? = null): Int? {
        // count(*) counts rows of the joined result, not distinct events, so it uses the same FROM
        // clause as getAll.
        var query = "SELECT count(*) FROM DeliveryEvent de LEFT OUTER JOIN Inspection ins ON de.deliveryEventId=ins.deliveryEventId LEFT OUTER JOIN Delivery del ON de.deliveryEventId=del.deliveryEventId LEFT OUTER JOIN Staff stf ON ins.unloadingCrewStaffId=stf.staffId"
        val params = arrayListOf<QueryParameter>()
        filter?.also { filter ->
            query = StringBuilder(query).apply {
                    // The filter writes its conditions into this builder and adds bound values to
                    // params. rawQuery binds params by position, so placeholder order in the text
                    // must follow params order.
                    filter.addWhere(QueryBuilder(params, this, true))
                    filter.addOrders(this)
                    filter.range.also { range ->
                        if (range != null) {
                            // limit is written into the SQL text rather than bound as a parameter.
                            // The offset stays 0 because the count comes back as a single row.
                            append(" LIMIT ").append(range.limit).append(" OFFSET 0")
                        }
                    }
                }.toString()
        }
        db.rawQuery(query, params.toStringArray()).use {
            if (it.moveToFirst()) {
                // Returns the count from the single result row.
                return it.run { if (isNull(0)) null else getInt(0) }
            }
        }
        // Reached only when the cursor has no row.
        return null
    }

    /**
     * With a null filter the query has no WHERE, ORDER BY or LIMIT, so every joined row is
     * returned.
     */
    @JvmOverloads
    fun getAll(db: SQLiteDatabase, filter: DeliveryEventFilter? = null): List<DeliveryEvent> {
        var query = "SELECT de.deliveryEventId,de.deliveryDate,de.staffId,de.nodeId,de.occurAt,de.deliveryEventType,de.lastSendAt,de.lastSendStatus,ins.inspectionType,ins.unloadingCrewStaffId,ins.unloadingArrivalTime,del.slipNo,del.deliveryLocation,del.recipientName,del.collectedBoxCount,stf.staffName unloadingCrewStaffName FROM DeliveryEvent de LEFT OUTER JOIN Inspection ins ON de.deliveryEventId=ins.deliveryEventId LEFT OUTER JOIN Delivery del ON de.deliveryEventId=del.deliveryEventId LEFT OUTER JOIN Staff stf ON ins.unloadingCrewStaffId=stf.staffId"
        val params = arrayListOf<QueryParameter>()
        filter?.also { filter ->
            query = StringBuilder(query).apply {
                    // Same filter path as getCount, so the two stay consistent for a given filter.
                    filter.addWhere(QueryBuilder(params, this, true))
                    filter.addOrders(this)
                    filter.range.also { range ->
                        if (range != null) {
                            // Both limit and offset are written as text. For example, a limit of
                            // 20 and an offset of 40 give " LIMIT 20 OFFSET 40", which returns
                            // rows 41 to 60 of the ordered result.
                            append(" LIMIT ").append(range.limit).append(" OFFSET ").append(range.offset)
                        }
                    }
                }.toString()
        }
        // Stays empty when nothing matches, so callers get an empty list rather than null.
        val result = arrayListOf<DeliveryEvent>()
        db.rawQuery(query, params.toStringArray()).use {
            if (it.moveToFirst()) {
                // do/while runs only after moveToFirst succeeded, so the first row is read before
                // moving on.
                do {
                    result.add(DeliveryEvent().apply {
                        // Same column-to-field mapping as getById, calling the cursor directly
                        // instead of through run.
                        _deliveryEventId = if (it.isNull(0)) null else it.getInt(0)
                        _deliveryDate = if (it.isNull(1)) null else LocalDate.parse(it.getString(1))
                        _staffId = if (it.isNull(2)) null else it.getInt(2)
                        _nodeId = if (it.isNull(3)) null else it.getInt(3)
                        _occurAt = if (it.isNull(4)) null else LocalDateTime.parse(it.getString(4))
                        _deliveryEventType = if (it.isNull(5)) null else it.getInt(5)
                        _lastSendAt = if (it.isNull(6)) null else LocalDateTime.parse(it.getString(6))
                        _lastSendStatus = if (it.isNull(7)) null else it.getInt(7)
                        _inspectionType = if (it.isNull(8)) null else it.getInt(8)
                        _unloadingCrewStaffId = if (it.isNull(9)) null else it.getInt(9)
                        _unloadingArrivalTime = if (it.isNull(10)) null else it.getString(10)
                        _slipNo = if (it.isNull(11)) null else it.getString(11)
                        _deliveryLocation = if (it.isNull(12)) null else it.getString(12)
                        _recipientName = if (it.isNull(13)) null else it.getString(13)
                        _collectedBoxCount = if (it.isNull(14)) null else it.getInt(14)
                        _unloadingCrewStaffName = if (it.isNull(15)) null else it.getString(15)
                    })
                } while(it.moveToNext())
            }
        }
        return result
    }

    /**
     * Builds the same query as getAll but maps only the first row. Any further rows are ignored.
     */
    @JvmOverloads
    fun getSingle(db: SQLiteDatabase, filter: DeliveryEventFilter? = null): DeliveryEvent? {
        var query = "SELECT de.deliveryEventId,de.deliveryDate,de.staffId,de.nodeId,de.occurAt,de.deliveryEventType,de.lastSendAt,de.lastSendStatus,ins.inspectionType,ins.unloadingCrewStaffId,ins.unloadingArrivalTime,del.slipNo,del.deliveryLocation,del.recipientName,del.collectedBoxCount,stf.staffName unloadingCrewStaffName FROM DeliveryEvent de LEFT OUTER JOIN Inspection ins ON de.deliveryEventId=ins.deliveryEventId LEFT OUTER JOIN Delivery del ON de.deliveryEventId=del.deliveryEventId LEFT OUTER JOIN Staff stf ON ins.unloadingCrewStaffId=stf.staffId"
        val params = arrayListOf<QueryParameter>()
        // Without an ordering from the filter, which row comes first is left to SQLite.
        filter?.also { filter ->
            query = StringBuilder(query).apply {
                    filter.addWhere(QueryBuilder(params, this, true))
                    filter.addOrders(this)
                    filter.range.also { range ->
                        if (range != null) {
                            // The offset is applied here, so a range can pick which matching row
                            // is returned.
                            append(" LIMIT ").append(range.limit).append(" OFFSET ").append(range.offset)
                        }
                    }
                }.toString()
        }
        db.rawQuery(query, params.toStringArray()).use {
            if (it.moveToFirst()) {
                // Uses the same 16-column mapping as getById and getAll. A column change must be
                // made in all three readers and in the SELECT lists.
                return DeliveryEvent().apply {
                    _deliveryEventId = it.run { if (isNull(0)) null else getInt(0) }
                    _deliveryDate = it.run { if (isNull(1)) null else LocalDate.parse(getString(1)) }
                    _staffId = it.run { if (isNull(2)) null else getInt(2) }
                    _nodeId = it.run { if (isNull(3)) null else getInt(3) }
                    _occurAt = it.run { if (isNull(4)) null else LocalDateTime.parse(getString(4)) }
                    _deliveryEventType = it.run { if (isNull(5)) null else getInt(5) }
                    _lastSendAt = it.run { if (isNull(6)) null else LocalDateTime.parse(getString(6)) }
                    _lastSendStatus = it.run { if (isNull(7)) null else getInt(7) }
                    _inspectionType = it.run { if (isNull(8)) null else getInt(8) }
                    _unloadingCrewStaffId = it.run { if (isNull(9)) null else getInt(9) }
                    _unloadingArrivalTime = it.run { if (isNull(10)) null else getString(10) }
                    _slipNo = it.run { if (isNull(11)) null else getString(11) }
                    _deliveryLocation = it.run { if (isNull(12)) null else getString(12) }
                    _recipientName = it.run { if (isNull(13)) null else getString(13) }
                    _collectedBoxCount = it.run { if (isNull(14)) null else getInt(14) }
                    _unloadingCrewStaffName = it.run { if (isNull(15)) null else getString(15) }
                }
            }
        }
        // Reached when the query returns no rows.
        return null
    }

}
