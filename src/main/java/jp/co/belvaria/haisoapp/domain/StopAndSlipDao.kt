/*
 * Reads and writes stop-to-slip links in an Android SQLite database. Writes go to the StopAndSlip
 * table alone, while every read joins Slip to add slipNo, so a link whose slip row is missing is
 * never returned. The filtered reads build their SQL in the same order: the base query, then the
 * filter's WHERE through QueryBuilder, which also collects the bound arguments, then its ORDER BY,
 * then an optional LIMIT/OFFSET from its range. Each method opens and closes its own statement or
 * cursor and leaves transactions to the caller.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase
import java.sql.Types

object StopAndSlipDao {
    /**
     * Only the two ids are written; slipNo belongs to Slip and is not stored here. A null id is
     * bound as SQL NULL. Returns the affected-row count from executeUpdateDelete rather than a row
     * id.
     */
    fun insert(db: SQLiteDatabase, obj: StopAndSlip): Int {
        var stmt = db.compileStatement("""
            INSERT INTO StopAndSlip(stopId,slipId) VALUES(?,?)
            """.trimIndent())
        try {
            if (obj._stopId != null) {
                stmt.bindLong(1, obj._stopId!!.toLong())
            } else {
                stmt.bindNull(1)
            }
            if (obj._slipId != null) {
                stmt.bindLong(2, obj._slipId!!.toLong())
            } else {
                stmt.bindNull(2)
            }
            return stmt.executeUpdateDelete()
        }
        finally {
            // Closing in finally releases the compiled statement even when binding or execution
            // throws.
            stmt.close()
        }
    }

    /**
     * Both ids are passed as selection strings through toStringArray; the first matching row is
     * mapped, and null is returned when none match.
     */
    fun getById(db: SQLiteDatabase, stopId: Int?, slipId: Int?): StopAndSlip? {
        val args = ArrayList<QueryParameter>()
        args.add(QueryParameter(stopId, Types.INTEGER))
        args.add(QueryParameter(slipId, Types.INTEGER))
        var cursor = db.rawQuery(
            """
            SELECT ss.stopId,ss.slipId,slip.slipNo FROM StopAndSlip ss INNER JOIN Slip slip ON ss.slipId=slip.slipId WHERE ss.stopId=? AND ss.slipId=?
            """.trimIndent(),
            args.toStringArray()
        )
        try {
            if (cursor.moveToFirst()) {
                var obj = StopAndSlip()
                // Column indices 0, 1 and 2 follow the SELECT order stopId, slipId, slipNo. The
                // same mapping is repeated in getAll and getSingle, so a change to the column list
                // or the mapping must be made in all three.
                if (cursor.isNull(0)) {
                    obj._stopId = null
                } else {
                    obj._stopId = cursor.getInt(0)
                }
                if (cursor.isNull(1)) {
                    obj._slipId = null
                } else {
                    obj._slipId = cursor.getInt(1)
                }
                if (cursor.isNull(2)) {
                    obj._slipNo = null
                } else {
                    obj._slipNo = cursor.getString(2)
                }
                return obj
            }
            return null
        }
        finally {
            cursor.close()
        }
    }

    fun getCount(db: SQLiteDatabase): Int? {
        return getCount(db, null)
    }

    /**
     * Uses the same join and WHERE as getAll, so without a range the count equals the number of
     * rows getAll would return. The appended ORDER BY has no effect on the single aggregate row,
     * and a range with limit 0 leaves no row, so the method then returns null instead of 0.
     */
    fun getCount(db: SQLiteDatabase, filter: StopAndSlipFilter?): Int? {
        val args = ArrayList<QueryParameter>()
        var sql = """SELECT count(*) FROM StopAndSlip ss INNER JOIN Slip slip ON ss.slipId=slip.slipId"""
        if (filter != null) {
            var sqlBuilder = StringBuilder(sql)
            filter.addWhere(QueryBuilder(args, sqlBuilder, true))
            filter.addOrders(sqlBuilder)
            // count(*) yields a single row, so the OFFSET stays 0; one above zero would leave no
            // row.
            filter.range?.let {
                sqlBuilder.append(" LIMIT ")
                sqlBuilder.append(it.limit)
                sqlBuilder.append(" OFFSET ")
                sqlBuilder.append(0)
            }
            sql = sqlBuilder.toString()
        }
        var cursor = db.rawQuery(sql, args.toStringArray())
        try {
            if (cursor.moveToFirst()) {
                return if (cursor.isNull(0)) null else cursor.getInt(0)
            }
            return null
        }
        finally {
            cursor.close()
        }
    }

    fun getAll(db: SQLiteDatabase): List<StopAndSlip> {
        return getAll(db, null)
    }

    /**
     * Walks every row with a do-while after moveToFirst, so an empty result yields an empty list
     * rather than null. With no filter, the row order is whatever SQLite returns.
     */
    fun getAll(db: SQLiteDatabase, filter: StopAndSlipFilter?): List<StopAndSlip> {
        val args = ArrayList<QueryParameter>()
        var sql = """SELECT ss.stopId,ss.slipId,slip.slipNo FROM StopAndSlip ss INNER JOIN Slip slip ON ss.slipId=slip.slipId"""
        if (filter != null) {
            var sqlBuilder = StringBuilder(sql)
            filter.addWhere(QueryBuilder(args, sqlBuilder, true))
            filter.addOrders(sqlBuilder)
            // LIMIT and OFFSET are appended only when the filter has a range, after ORDER BY as
            // SQL requires.
            filter.range?.let {
                sqlBuilder.append(" LIMIT ")
                sqlBuilder.append(it.limit)
                sqlBuilder.append(" OFFSET ")
                sqlBuilder.append(it.offset)
            }
            sql = sqlBuilder.toString()
        }
        var cursor = db.rawQuery(sql, args.toStringArray())
        try {
            var result = mutableListOf<StopAndSlip>()
            if (cursor.moveToFirst()) {
                do {
                    var obj = StopAndSlip()
                    if (cursor.isNull(0)) {
                        obj._stopId = null
                    } else {
                        obj._stopId = cursor.getInt(0)
                    }
                    if (cursor.isNull(1)) {
                        obj._slipId = null
                    } else {
                        obj._slipId = cursor.getInt(1)
                    }
                    if (cursor.isNull(2)) {
                        obj._slipNo = null
                    } else {
                        obj._slipNo = cursor.getString(2)
                    }
                    result.add(obj)
                }
                while(cursor.moveToNext())
            }
            return result
        }
        finally {
            cursor.close()
        }
    }

    fun getSingle(db: SQLiteDatabase): StopAndSlip? {
        return getSingle(db, null)
    }

    /**
     * Runs the same query as getAll but maps only the first row. Which row that is depends on the
     * filter's ordering, and without a range the query itself is not limited to one row.
     */
    fun getSingle(db: SQLiteDatabase, filter: StopAndSlipFilter?): StopAndSlip? {
        val args = ArrayList<QueryParameter>()
        var sql = """SELECT ss.stopId,ss.slipId,slip.slipNo FROM StopAndSlip ss INNER JOIN Slip slip ON ss.slipId=slip.slipId"""
        if (filter != null) {
            var sqlBuilder = StringBuilder(sql)
            filter.addWhere(QueryBuilder(args, sqlBuilder, true))
            filter.addOrders(sqlBuilder)
            filter.range?.let {
                sqlBuilder.append(" LIMIT ")
                sqlBuilder.append(it.limit)
                sqlBuilder.append(" OFFSET ")
                sqlBuilder.append(it.offset)
            }
            sql = sqlBuilder.toString()
        }
        var cursor = db.rawQuery(sql, args.toStringArray())
        try {
            if (cursor.moveToFirst()) {
                var obj = StopAndSlip()
                if (cursor.isNull(0)) {
                    obj._stopId = null
                } else {
                    obj._stopId = cursor.getInt(0)
                }
                if (cursor.isNull(1)) {
                    obj._slipId = null
                } else {
                    obj._slipId = cursor.getInt(1)
                }
                if (cursor.isNull(2)) {
                    obj._slipNo = null
                } else {
                    obj._slipNo = cursor.getString(2)
                }
                return obj
            }
            return null
        }
        finally {
            cursor.close()
        }
    }

}
