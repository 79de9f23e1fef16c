/*
 * Maps rows of the Dispatch table to Dispatch objects and back over a caller-supplied
 * SQLiteDatabase. insert binds the four non-key fields and then reads last_insert_rowid back into
 * the object's _dispatchId. getById, getAll and getSingle use the same five-column SELECT and copy
 * columns to fields by position. getCount, getAll and getSingle build their SQL the same way: the
 * filter's WHERE conditions go in through a QueryBuilder that also fills selectionArgs, then ORDER
 * BY, then LIMIT/OFFSET, in that order.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase

object DispatchDao {
    /**
     * インサート.
     */
    fun insert(db: SQLiteDatabase, obj: Dispatch): Int {
        // dispatchId is not in the column list; its value is read back after the insert. The
        // statement is compiled for each call and closed in the finally block even when a bind or
        // the execute throws.
        val st = db.compileStatement("INSERT INTO Dispatch(planId,staffId,routeUuid,routeName) VALUES(?,?,?,?)")
        val count: Int
        try {
            // A null field is bound as NULL rather than skipped, so all four placeholders are
            // filled in order; Int ids are widened to Long for bindLong.
            if (obj._planId != null) st.bindLong(1, obj._planId!!.toLong()) else st.bindNull(1)
            if (obj._staffId != null) st.bindLong(2, obj._staffId!!.toLong()) else st.bindNull(2)
            if (obj._routeUuid != null) st.bindString(3, obj._routeUuid!!) else st.bindNull(3)
            if (obj._routeName != null) st.bindString(4, obj._routeName!!) else st.bindNull(4)

            // The row count reported here is what insert returns.
            count = st.executeUpdateDelete()
        } finally {
            st.close()
        }

        // last_insert_rowid belongs to the connection, so it has to run on this same db right
        // after the insert; if the insert threw, this line is never reached.
        db.rawQuery("SELECT last_insert_rowid()", null).use { cursor ->
            if (cursor.moveToFirst()) {
                // This writes into the caller's obj, so the passed object gains its id as a side
                // effect.
                if (cursor.isNull(0))
                    obj._dispatchId = null
                else
                    obj._dispatchId = cursor.getInt(0)
            }
        }

        return count
    }

    /**
     * ID指定取得.
     */
    fun getById(db: SQLiteDatabase, dispatchId: Int?): jp.co.belvaria.haisoapp.domain.Dispatch? {

        val selectionArgs = ArrayList<QueryParameter>()
        // The id is carried with its SQL type code and reaches rawQuery as a String array through
        // toStringArray.
        selectionArgs += QueryParameter(dispatchId, java.sql.Types.INTEGER)

        val sql = "SELECT d.dispatchId,d.planId,d.staffId,d.routeUuid,d.routeName FROM Dispatch d WHERE d.dispatchId=?"
        db.rawQuery(sql, selectionArgs.toStringArray()).use { cursor ->
            if (!cursor.moveToFirst()) {
                // An id with no matching row gives null rather than an empty object.
                return null
            }

            val item = Dispatch()
            // Columns are read by index 0 to 4 in SELECT order, so any change to the SELECT list
            // must change these indexes and the same block in getAll and getSingle.
            if (cursor.isNull(0)) item._dispatchId = null else item._dispatchId = cursor.getInt(0)
            if (cursor.isNull(1)) item._planId = null else item._planId = cursor.getInt(1)
            if (cursor.isNull(2)) item._staffId = null else item._staffId = cursor.getInt(2)
            if (cursor.isNull(3)) item._routeUuid = null else item._routeUuid = cursor.getString(3)
            if (cursor.isNull(4)) item._routeName = null else item._routeName = cursor.getString(4)

            return item
        }
    }

    /**
     * 複数件数カウント.
     */
    @JvmOverloads
    fun getCount(db: SQLiteDatabase, filter: DispatchFilter? = null): Int? {

        val selectionArgs = ArrayList<QueryParameter>()
        var sql = "SELECT count(*) FROM Dispatch d"

        if (filter != null) {
            val builder = StringBuilder(sql)
            // The filter appends its condition text to builder and its values to selectionArgs
            // together, so placeholders and arguments stay in step.
            filter.addWhere(QueryBuilder(selectionArgs, builder, true))
            filter.addOrders(builder)
            // count(*) yields a single row, so the offset stays 0; any offset of 1 or more would
            // skip it.
            filter.range?.let {
                builder.append(" LIMIT ")
                builder.append(it.limit)
                builder.append(" OFFSET ")
                builder.append(0)
            }

            sql = builder.toString()
        }

        // With no filter this counts every row in the table.
        db.rawQuery(sql, selectionArgs.toStringArray()).use { cursor ->
            val exists = cursor.moveToFirst()
            // count(*) normally returns one row, but a range with limit 0 returns none, and then
            // the result is null, not 0.
            if (!exists)
                return null

            return if (cursor.isNull(0)) null else cursor.getInt(0)
        }
    }

    /**
     * 複数件数取得.
     */
    @JvmOverloads
    fun getAll(db: SQLiteDatabase, filter: DispatchFilter? = null): List<Dispatch> {

        val selectionArgs = ArrayList<QueryParameter>()
        var sql = "SELECT d.dispatchId,d.planId,d.staffId,d.routeUuid,d.routeName FROM Dispatch d"

        if (filter != null) {
            val builder = StringBuilder(sql)
            filter.addWhere(QueryBuilder(selectionArgs, builder, true))
            filter.addOrders(builder)
            // The range follows ORDER BY, so paging follows the sort; for example, limit 20 and
            // offset 40 append " LIMIT 20 OFFSET 40", which is rows 41 to 60.
            filter.range?.let {
                builder.append(" LIMIT ")
                builder.append(it.limit)
                builder.append(" OFFSET ")
                builder.append(it.offset)
            }

            sql = builder.toString()
        }

        db.rawQuery(sql, selectionArgs.toStringArray()).use { cursor ->
            val list = ArrayList<Dispatch>()

            // Rows are copied in cursor order into a new Dispatch each; the mapping matches
            // getById column for column.
            var exists = cursor.moveToFirst()
            while (exists) {
                val item = Dispatch()
                if (cursor.isNull(0)) item._dispatchId = null else item._dispatchId = cursor.getInt(0)
                if (cursor.isNull(1)) item._planId = null else item._planId = cursor.getInt(1)
                if (cursor.isNull(2)) item._staffId = null else item._staffId = cursor.getInt(2)
                if (cursor.isNull(3)) item._routeUuid = null else item._routeUuid = cursor.getString(3)
                if (cursor.isNull(4)) item._routeName = null else item._routeName = cursor.getString(4)
                list.add(item)

                exists = cursor.moveToNext()
            }

            // When no row matches, the result is an empty list, never null.
            return list
        }
    }

    /**
     * 単一件数取得.
     */
    @JvmOverloads
    fun getSingle(db: SQLiteDatabase, filter: DispatchFilter? = null): Dispatch? {

        val selectionArgs = ArrayList<QueryParameter>()
        var sql = "SELECT d.dispatchId,d.planId,d.staffId,d.routeUuid,d.routeName FROM Dispatch d"

        if (filter != null) {
            val builder = StringBuilder(sql)
            filter.addWhere(QueryBuilder(selectionArgs, builder, true))
            filter.addOrders(builder)
            filter.range?.let {
                builder.append(" LIMIT ")
                builder.append(it.limit)
                builder.append(" OFFSET ")
                builder.append(it.offset)
            }

            sql = builder.toString()
        }

        db.rawQuery(sql, selectionArgs.toStringArray()).use { cursor ->
            val exists = cursor.moveToFirst()
            // Only the first row is read and any further rows are ignored; without orders on the
            // filter, SQL does not fix which row comes first.
            if (!exists)
                return null

            val item = Dispatch()
            if (cursor.isNull(0)) item._dispatchId = null else item._dispatchId = cursor.getInt(0)
            if (cursor.isNull(1)) item._planId = null else item._planId = cursor.getInt(1)
            if (cursor.isNull(2)) item._staffId = null else item._staffId = cursor.getInt(2)
            if (cursor.isNull(3)) item._routeUuid = null else item._routeUuid = cursor.getString(3)
            if (cursor.isNull(4)) item._routeName = null else item._routeName = cursor.getString(4)

            return item
        }
    }
}
