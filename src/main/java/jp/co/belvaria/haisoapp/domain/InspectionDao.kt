/*
 * Reads and writes Inspection rows in an Android SQLite database. Writes touch only the four
 * Inspection columns. Every read joins DeliveryEvent on deliveryEventId to fill the date, staff,
 * node and time fields, so an inspection without a matching delivery event is never returned or
 * counted. Filtered reads append the filter's conditions, then its ordering, then an optional
 * LIMIT and OFFSET, and pass the collected bind values to rawQuery.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase

import java.sql.Types

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

object InspectionDao {

    fun insert(db: SQLiteDatabase, obj: Inspection): Int {
        // A null field is bound as SQL NULL rather than skipped, so all four placeholders are set
        // before execution; the date, staff, node and time fields belong to the joined
        // DeliveryEvent row and are not written here.
        db.compileStatement("INSERT INTO Inspection(deliveryEventId,inspectionType,unloadingCrewStaffId,unloadingArrivalTime) VALUES(?,?,?,?)").use { statement ->
            obj._deliveryEventId?.let { statement.bindLong(1, it.toLong()) } ?: statement.bindNull(1)
            obj._inspectionType?.let { statement.bindLong(2, it.toLong()) } ?: statement.bindNull(2)
            obj._unloadingCrewStaffId?.let { statement.bindLong(3, it.toLong()) } ?: statement.bindNull(3)
            obj._unloadingArrivalTime?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            return statement.executeUpdateDelete()
        }
    }

    fun delete(db: SQLiteDatabase, inspectionId: Int?): Int {
        db.compileStatement("DELETE FROM Inspection WHERE inspectionId=?").use { statement ->
            var index = 0
            // index goes from 0 to 1 before binding; a null id binds NULL, and since
            // inspectionId=NULL is never true in SQL, that call deletes nothing and returns 0.
            inspectionId?.let { statement.bindLong(++index, it.toLong()) } ?: statement.bindNull(++index)
            return statement.executeUpdateDelete()
        }
    }

    fun getById(db: SQLiteDatabase, inspectionId: Int?): Inspection? {
        val args = ArrayList<QueryParameter>()
        args.add(QueryParameter(inspectionId, Types.INTEGER))
        db.rawQuery("SELECT ins.deliveryEventId,ins.inspectionType,ins.unloadingCrewStaffId,ins.unloadingArrivalTime,de.deliveryDate,de.staffId,de.nodeId,de.occurAt FROM Inspection ins INNER JOIN DeliveryEvent de ON ins.deliveryEventId=de.deliveryEventId WHERE ins.inspectionId=?", args.toStringArray()).use { cursor ->
            if(!cursor.moveToFirst())
                // No joined row, whether the id is absent or its delivery event is missing, gives
                // null; otherwise only the first row is read.
                return null
            val obj = Inspection()
            // Indexes 0 to 7 follow the SELECT list; isNull is checked first because Cursor.getInt
            // on a NULL column is implementation-defined, often 0, which would look like a real
            // id.
            obj._deliveryEventId = if(cursor.isNull(0)) null else cursor.getInt(0)
            obj._inspectionType = if(cursor.isNull(1)) null else cursor.getInt(1)
            obj._unloadingCrewStaffId = if(cursor.isNull(2)) null else cursor.getInt(2)
            obj._unloadingArrivalTime = if(cursor.isNull(3)) null else cursor.getString(3)
            // Dates and times are stored as text and parsed as ISO-8601 by kotlinx.datetime, so
            // text in any other format makes parse throw.
            obj._deliveryDate = if(cursor.isNull(4)) null else LocalDate.parse(cursor.getString(4))
            obj._staffId = if(cursor.isNull(5)) null else cursor.getInt(5)
            obj._nodeId = if(cursor.isNull(6)) null else cursor.getInt(6)
            obj._occurAt = if(cursor.isNull(7)) null else LocalDateTime.parse(cursor.getString(7))
            return obj
        }
    }

    fun getCount(db: SQLiteDatabase): Int? {
        return getCount(db, null)
    }

    fun getCount(db: SQLiteDatabase, filter: InspectionFilter?): Int? {
        val args = ArrayList<QueryParameter>()
        var sql = "SELECT count(*) FROM Inspection ins INNER JOIN DeliveryEvent de ON ins.deliveryEventId=de.deliveryEventId"
        if(filter != null) {
            val builder = StringBuilder(sql)
            // args goes to the QueryBuilder and later to rawQuery, so values it collects are bound
            // in the order added; WHERE comes before ORDER BY and LIMIT because SQL requires that
            // clause order.
            filter.addWhere(QueryBuilder(args, builder, true))
            filter.addOrders(builder)
            // count(*) yields a single row, so LIMIT and OFFSET apply to that row: the offset stays
            // 0, as one of 1 or more would leave no row.
            filter.range?.let {
                builder.append(" LIMIT ")
                builder.append(it.limit)
                builder.append(" OFFSET ")
                builder.append(0)
            }
            sql = builder.toString()
        }
        db.rawQuery(sql, args.toStringArray()).use { cursor ->
            if(!cursor.moveToFirst())
                // With a range of limit 0 no row comes back and the result is null; a limit of 1
                // or more returns the full count, since LIMIT never shortens the count(*) value
                // itself.
                return null
            return if(cursor.isNull(0)) null else cursor.getInt(0)
        }
    }

    fun getAll(db: SQLiteDatabase): List<Inspection> {
        return getAll(db, null)
    }

    fun getAll(db: SQLiteDatabase, filter: InspectionFilter?): List<Inspection> {
        val args = ArrayList<QueryParameter>()
        var sql = "SELECT ins.deliveryEventId,ins.inspectionType,ins.unloadingCrewStaffId,ins.unloadingArrivalTime,de.deliveryDate,de.staffId,de.nodeId,de.occurAt FROM Inspection ins INNER JOIN DeliveryEvent de ON ins.deliveryEventId=de.deliveryEventId"
        if(filter != null) {
            val builder = StringBuilder(sql)
            filter.addWhere(QueryBuilder(args, builder, true))
            filter.addOrders(builder)
            filter.range?.let {
                builder.append(" LIMIT ")
                builder.append(it.limit)
                builder.append(" OFFSET ")
                // Unlike getCount, the filter's offset is used here, so limit 10 with offset 20
                // returns the 21st to 30th rows in the filter's order.
                builder.append(it.offset)
            }
            sql = builder.toString()
        }
        db.rawQuery(sql, args.toStringArray()).use { cursor ->
            val result = mutableListOf<Inspection>()
            if(!cursor.moveToFirst())
                // No rows yields an empty list, not null.
                return result
            // do-while because moveToFirst has already placed the cursor on the first row, and
            // testing moveToNext first would skip it.
            do{
                val obj = Inspection()
                obj._deliveryEventId = if(cursor.isNull(0)) null else cursor.getInt(0)
                obj._inspectionType = if(cursor.isNull(1)) null else cursor.getInt(1)
                obj._unloadingCrewStaffId = if(cursor.isNull(2)) null else cursor.getInt(2)
                obj._unloadingArrivalTime = if(cursor.isNull(3)) null else cursor.getString(3)
                obj._deliveryDate = if(cursor.isNull(4)) null else LocalDate.parse(cursor.getString(4))
                obj._staffId = if(cursor.isNull(5)) null else cursor.getInt(5)
                obj._nodeId = if(cursor.isNull(6)) null else cursor.getInt(6)
                obj._occurAt = if(cursor.isNull(7)) null else LocalDateTime.parse(cursor.getString(7))
                result.add(obj)
            } while(cursor.moveToNext())
            return result
        }
    }

    fun getSingle(db: SQLiteDatabase): Inspection? {
        return getSingle(db, null)
    }

    fun getSingle(db: SQLiteDatabase, filter: InspectionFilter?): Inspection? {
        val args = ArrayList<QueryParameter>()
        // Same query as getAll, but only the first row is mapped, so the filter's ordering decides
        // which row that is.
        var sql = "SELECT ins.deliveryEventId,ins.inspectionType,ins.unloadingCrewStaffId,ins.unloadingArrivalTime,de.deliveryDate,de.staffId,de.nodeId,de.occurAt FROM Inspection ins INNER JOIN DeliveryEvent de ON ins.deliveryEventId=de.deliveryEventId"
        if(filter != null) {
            val builder = StringBuilder(sql)
            filter.addWhere(QueryBuilder(args, builder, true))
            filter.addOrders(builder)
            filter.range?.let {
                builder.append(" LIMIT ")
                builder.append(it.limit)
                builder.append(" OFFSET ")
                builder.append(it.offset)
            }
            sql = builder.toString()
        }
        db.rawQuery(sql, args.toStringArray()).use { cursor ->
            if(!cursor.moveToFirst())
                return null
            val obj = Inspection()
            obj._deliveryEventId = if(cursor.isNull(0)) null else cursor.getInt(0)
            obj._inspectionType = if(cursor.isNull(1)) null else cursor.getInt(1)
            obj._unloadingCrewStaffId = if(cursor.isNull(2)) null else cursor.getInt(2)
            obj._unloadingArrivalTime = if(cursor.isNull(3)) null else cursor.getString(3)
            obj._deliveryDate = if(cursor.isNull(4)) null else LocalDate.parse(cursor.getString(4))
            obj._staffId = if(cursor.isNull(5)) null else cursor.getInt(5)
            obj._nodeId = if(cursor.isNull(6)) null else cursor.getInt(6)
            obj._occurAt = if(cursor.isNull(7)) null else LocalDateTime.parse(cursor.getString(7))
            return obj
        }
    }

}
