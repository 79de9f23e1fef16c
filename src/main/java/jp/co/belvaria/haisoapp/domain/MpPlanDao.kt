/*
 * Reads and writes MpPlan rows in an SQLite table through an open SQLiteDatabase handle passed to
 * each call. Dates and timestamps are stored as their toString text and read back with
 * LocalDate.parse and LocalDateTime.parse, so writing and reading must stay in step. Query methods
 * start from a base SELECT and let an optional MpPlanFilter append WHERE, ORDER BY and LIMIT
 * clauses, with its parameters bound as strings. Each statement or cursor is closed in a finally
 * block, even when binding or parsing throws.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase
import java.sql.Types
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

object MpPlanDao {
    fun insert(db: SQLiteDatabase, obj: MpPlan): Int {
        // Placeholders 1 to 4 follow the order of the column list, so each bind index below must
        // match its column's position.
        val stmt = db.compileStatement("INSERT INTO MpPlan(planId,deliveryDate,lastCloseAt,revision) VALUES(?,?,?,?)")
        return try {
            if(obj._planId != null)
                stmt.bindLong(1, obj._planId!!.toLong())
            else
                stmt.bindNull(1)
            if(obj._deliveryDate != null)
                // The date is stored in its ISO text form, which is the form LocalDate.parse reads
                // back in the query methods.
                stmt.bindString(2, obj._deliveryDate!!.toString())
            else
                stmt.bindNull(2)
            if(obj._lastCloseAt != null)
                stmt.bindString(3, obj._lastCloseAt!!.toString())
            else
                stmt.bindNull(3)
            if(obj._revision != null)
                stmt.bindLong(4, obj._revision!!.toLong())
            else
                stmt.bindNull(4)
            // Returns the changed-row count that executeUpdateDelete reports for this statement.
            stmt.executeUpdateDelete()
        } finally {
            stmt.close()
        }
    }
    fun delete(db: SQLiteDatabase, planId: Int?): Int {
        val sql = StringBuilder("DELETE FROM MpPlan WHERE ")
        val i = 1
        sql.append("planId=?")
        val stmt = db.compileStatement(sql.toString())
        return try {
            // A null planId binds NULL. Since planId=NULL is never true in SQL, that call deletes
            // no rows and returns 0.
            if(planId != null)
                stmt.bindLong(i, planId.toLong())
            else
                stmt.bindNull(i)
            stmt.executeUpdateDelete()
        } finally {
            stmt.close()
        }
    }
    /**
     * Removes every row with no condition and returns the number of rows deleted.
     */
    fun deleteAll(db: SQLiteDatabase): Int {
        val stmt = db.compileStatement("DELETE FROM MpPlan")
        return try {
            stmt.executeUpdateDelete()
        } finally {
            stmt.close()
        }
    }
    fun getById(db: SQLiteDatabase, planId: Int?): MpPlan? {
        val params = ArrayList<QueryParameter>()
        // rawQuery takes only string arguments, so the parameter list is converted with
        // toStringArray before binding.
        params.add(QueryParameter(planId, Types.INTEGER))
        val cursor = db.rawQuery("SELECT mpp.planId,mpp.deliveryDate,mpp.lastCloseAt,mpp.revision FROM MpPlan mpp WHERE mpp.planId=?", params.toStringArray())
        return try {
            // If no row matches, the method returns null; otherwise it maps only the first row.
            if(!cursor.moveToFirst()) return null
            var obj = MpPlan()
            // Column indexes 0 to 3 follow the order of the SELECT list. A NULL column stays null
            // rather than becoming 0 or going to the parser.
            if(cursor.isNull(0))
                obj._planId = null
            else
                obj._planId = cursor.getInt(0)
            if(cursor.isNull(1))
                obj._deliveryDate = null
            else
                obj._deliveryDate = LocalDate.parse(cursor.getString(1))
            if(cursor.isNull(2))
                obj._lastCloseAt = null
            else
                obj._lastCloseAt = LocalDateTime.parse(cursor.getString(2))
            if(cursor.isNull(3))
                obj._revision = null
            else
                obj._revision = cursor.getInt(3)
            obj
        } finally {
            cursor.close()
        }
    }
    fun getCount(db: SQLiteDatabase): Int? {
        return getCount(db, null)
    }
    fun getCount(db: SQLiteDatabase, filter: MpPlanFilter?): Int? {
        val params = ArrayList<QueryParameter>()
        var q = "SELECT count(*) FROM MpPlan mpp"
        if(filter != null)
        {
            val query = StringBuilder(q)
            // The filter's WHERE expressions must use the alias mpp from the FROM clause. WHERE is
            // appended before ORDER BY and LIMIT because SQL requires that clause order.
            filter.addWhere(QueryBuilder(params, query, true))
            filter.addOrders(query)
            val range = filter.range
            if(range != null)
            {
                // The range limit is appended as literal text, e.g. limit 10 gives " LIMIT 10
                // OFFSET 0"; the offset stays 0 because count(*) yields only one row.
                query.append(" LIMIT ")
                query.append(range.limit)
                query.append(" OFFSET ")
                query.append(0)
            }
            q = query.toString()
        }
        val cursor = db.rawQuery(q, params.toStringArray())
        return try {
            // An empty cursor gives null. In practice count(*) returns one row even for an empty
            // table, so the result is then 0.
            if(!cursor.moveToFirst()) return null
            if(cursor.isNull(0)) null else cursor.getInt(0)
        } finally {
            cursor.close()
        }
    }
    fun getAll(db: SQLiteDatabase): List<MpPlan> {
        return getAll(db, null)
    }
    fun getAll(db: SQLiteDatabase, filter: MpPlanFilter?): List<MpPlan> {
        val params = ArrayList<QueryParameter>()
        var q = "SELECT mpp.planId,mpp.deliveryDate,mpp.lastCloseAt,mpp.revision FROM MpPlan mpp"
        if(filter != null)
        {
            val query = StringBuilder(q)
            filter.addWhere(QueryBuilder(params, query, true))
            filter.addOrders(query)
            val range = filter.range
            // For example, limit 20 with offset 40 returns the 41st through 60th rows of the
            // filtered, ordered result.
            if(range != null)
            {
                query.append(" LIMIT ")
                query.append(range.limit)
                query.append(" OFFSET ")
                query.append(range.offset)
            }
            q = query.toString()
        }
        val cursor = db.rawQuery(q, params.toStringArray())
        return try {
            var list = ArrayList<MpPlan>()
            // moveToFirst is checked before the do-while, so an empty result returns an empty list
            // instead of reading a row that does not exist.
            if(cursor.moveToFirst()) {
                do {
                    var obj = MpPlan()
                    if(cursor.isNull(0))
                        obj._planId = null
                    else
                        obj._planId = cursor.getInt(0)
                    if(cursor.isNull(1))
                        obj._deliveryDate = null
                    else
                        obj._deliveryDate = LocalDate.parse(cursor.getString(1))
                    if(cursor.isNull(2))
                        obj._lastCloseAt = null
                    else
                        obj._lastCloseAt = LocalDateTime.parse(cursor.getString(2))
                    if(cursor.isNull(3))
                        obj._revision = null
                    else
                        obj._revision = cursor.getInt(3)
                    list.add(obj)
                } while (cursor.moveToNext())
            }
            list
        } finally {
            cursor.close()
        }
    }
    fun getSingle(db: SQLiteDatabase): MpPlan? {
        return getSingle(db, null)
    }
    /**
     * Maps only the first row of the result. Which row comes first depends on the filter's orders;
     * with no orders, SQL leaves the row order unspecified.
     */
    fun getSingle(db: SQLiteDatabase, filter: MpPlanFilter?): MpPlan? {
        val params = ArrayList<QueryParameter>()
        var q = "SELECT mpp.planId,mpp.deliveryDate,mpp.lastCloseAt,mpp.revision FROM MpPlan mpp"
        if(filter != null)
        {
            val query = StringBuilder(q)
            filter.addWhere(QueryBuilder(params, query, true))
            filter.addOrders(query)
            val range = filter.range
            if(range != null)
            {
                query.append(" LIMIT ")
                query.append(range.limit)
                query.append(" OFFSET ")
                query.append(range.offset)
            }
            q = query.toString()
        }
        val cursor = db.rawQuery(q, params.toStringArray())
        return try {
            if(!cursor.moveToFirst()) return null
            var obj = MpPlan()
            if(cursor.isNull(0))
                obj._planId = null
            else
                obj._planId = cursor.getInt(0)
            if(cursor.isNull(1))
                obj._deliveryDate = null
            else
                obj._deliveryDate = LocalDate.parse(cursor.getString(1))
            if(cursor.isNull(2))
                obj._lastCloseAt = null
            else
                obj._lastCloseAt = LocalDateTime.parse(cursor.getString(2))
            if(cursor.isNull(3))
                obj._revision = null
            else
                obj._revision = cursor.getInt(3)
            return obj
        } finally {
            cursor.close()
        }
    }
    fun getLatestDeliveryDate(db: SQLiteDatabase): LocalDate? {
        return getLatestDeliveryDate(db, null)
    }
    fun getLatestDeliveryDate(db: SQLiteDatabase, filter: MpPlanFilter?): LocalDate? {
        val params = ArrayList<QueryParameter>()
        // max compares the stored text. For ISO dates with four-digit years, text order matches
        // calendar order, so the latest date is found without converting the values.
        var q = "SELECT max(mpp.deliveryDate) FROM MpPlan mpp"
        if(filter != null)
        {
            val query = StringBuilder(q)
            filter.addWhere(QueryBuilder(params, query, true))
            filter.addOrders(query)
            val range = filter.range
            if(range != null)
            {
                // max() yields one row, so the offset stays 0.
                query.append(" LIMIT ")
                query.append(range.limit)
                query.append(" OFFSET ")
                query.append(0)
            }
            q = query.toString()
        }
        val cursor = db.rawQuery(q, params.toStringArray())
        return try {
            if(!cursor.moveToFirst()) return null
            // max over no rows returns one row holding NULL, so an empty table, or one whose rows
            // are all filtered out, gives null here.
            if(cursor.isNull(0))
                null
            else
                LocalDate.parse(cursor.getString(0))
        } finally {
            cursor.close()
        }
    }
}
