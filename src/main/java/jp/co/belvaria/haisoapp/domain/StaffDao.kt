/*
 * Reads and writes rows of the Staff table with raw SQL on a SQLiteDatabase that the caller
 * supplies, and maps the staffId, staffName and role columns onto Staff objects. The list,
 * single-row and count reads all start from a fixed SELECT. When a StaffFilter is given, it
 * appends its WHERE clause and bound parameters, then its ORDER BY, then an optional LIMIT/OFFSET.
 * Inserts and deletes use compiled statements with positional bindings. Every cursor and statement
 * is closed in a finally block, so early returns and exceptions leave none open.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase

object StaffDao {
    /**
     * Looks up one row by staffId and returns null when no row matches.
     */
    fun getById(db : SQLiteDatabase, staffId : Int?): Staff? {
        val params = ArrayList<QueryParameter>()
        params.add(QueryParameter(staffId, java.sql.Types.INTEGER))
        val cursor = db.rawQuery("SELECT stf.staffId,stf.staffName,stf.role FROM Staff stf WHERE stf.staffId=?", params.toStringArray())
        try {
            if (!cursor.moveToFirst()) return null
            val obj = Staff()
            // Each column is null-checked before it is read, so a SQL NULL stays null on the Staff
            // object instead of being read as a number. The indexes 0, 1 and 2 follow the order of
            // the SELECT column list.
            if (cursor.isNull(0)) {
                obj._staffId = null
            }
            else {
                obj._staffId = cursor.getInt(0)
            }
            if (cursor.isNull(1)) {
                obj._staffName = null
            }
            else {
                obj._staffName = cursor.getString(1)
            }
            if (cursor.isNull(2)) {
                obj._role = null
            }
            else {
                obj._role = cursor.getInt(2)
            }
            return obj
        } finally {
            cursor.close()
        }
    }
    fun getAll(db : SQLiteDatabase): List<Staff> {
        return getAll(db, null)
    }
    /**
     * With a null filter, the whole table comes back in whatever order SQLite yields. The stf
     * alias here must match the column expressions that StaffFilter emits.
     */
    fun getAll(db : SQLiteDatabase, filter: StaffFilter?): List<Staff> {
        val params = ArrayList<QueryParameter>()
        var sql = "SELECT stf.staffId,stf.staffName,stf.role FROM Staff stf"
        if (filter != null) {
            val query = StringBuilder("SELECT stf.staffId,stf.staffName,stf.role FROM Staff stf")
            // WHERE, then ORDER BY, then LIMIT/OFFSET must be appended in this order to form valid
            // SQL. addWhere also fills params in placeholder order.
            filter.addWhere(QueryBuilder(params, query, true))
            filter.addOrders(query)
            val range = filter.range
            // Example: a range with limit 10 and offset 20 appends " LIMIT 10 OFFSET 20", which
            // returns rows 21 to 30 of the ordered result.
            if (range != null) {
                query.append(" LIMIT ")
                query.append(range.limit)
                query.append(" OFFSET ")
                query.append(range.offset)
            }
            sql = query.toString()
        }
        // Without a filter, params stays empty, so no placeholders are bound.
        val cursor = db.rawQuery(sql, params.toStringArray())
        try {
            val result = ArrayList<Staff>()
            // An empty result gives an empty list, not null.
            if (cursor.moveToFirst()) {
                do {
                    val obj = Staff()
                    if (cursor.isNull(0)) {
                        obj._staffId = null
                    }
                    else {
                        obj._staffId = cursor.getInt(0)
                    }
                    if (cursor.isNull(1)) {
                        obj._staffName = null
                    }
                    else {
                        obj._staffName = cursor.getString(1)
                    }
                    if (cursor.isNull(2)) {
                        obj._role = null
                    }
                    else {
                        obj._role = cursor.getInt(2)
                    }
                    result.add(obj)
                } while (cursor.moveToNext())
            }
            return result
        } finally {
            cursor.close()
        }
    }
    fun getSingle(db : SQLiteDatabase): Staff? {
        return getSingle(db, null)
    }
    /**
     * Runs the same query as getAll but maps only the first row. Without an ORDER BY in the
     * filter, SQL does not fix which row comes first; the range offset chooses which row is
     * returned.
     */
    fun getSingle(db : SQLiteDatabase, filter: StaffFilter?): Staff? {
        val params = ArrayList<QueryParameter>()
        var sql = "SELECT stf.staffId,stf.staffName,stf.role FROM Staff stf"
        if (filter != null) {
            val query = StringBuilder("SELECT stf.staffId,stf.staffName,stf.role FROM Staff stf")
            filter.addWhere(QueryBuilder(params, query, true))
            filter.addOrders(query)
            val range = filter.range
            if (range != null) {
                query.append(" LIMIT ")
                query.append(range.limit)
                query.append(" OFFSET ")
                query.append(range.offset)
            }
            sql = query.toString()
        }
        val cursor = db.rawQuery(sql, params.toStringArray())
        try {
            if (!cursor.moveToFirst()) return null
            val obj = Staff()
            if (cursor.isNull(0)) {
                obj._staffId = null
            }
            else {
                obj._staffId = cursor.getInt(0)
            }
            if (cursor.isNull(1)) {
                obj._staffName = null
            }
            else {
                obj._staffName = cursor.getString(1)
            }
            if (cursor.isNull(2)) {
                obj._role = null
            }
            else {
                obj._role = cursor.getInt(2)
            }
            return obj
        } finally {
            cursor.close()
        }
    }
    fun getCount(db : SQLiteDatabase): Int? {
        return getCount(db, null)
    }
    /**
     * Counts the rows that match the filter's WHERE clause. The filter's ordering is appended too,
     * but it has no effect on a single aggregate row.
     */
    fun getCount(db : SQLiteDatabase, filter: StaffFilter?): Int? {
        val params = ArrayList<QueryParameter>()
        var sql = "SELECT count(*) FROM Staff stf"
        if (filter != null) {
            val query = StringBuilder("SELECT count(*) FROM Staff stf")
            filter.addWhere(QueryBuilder(params, query, true))
            filter.addOrders(query)
            val range = filter.range
            // Here LIMIT/OFFSET apply to the single count row, not to the rows being counted: the
            // offset stays 0, as one of 1 or more would yield no row.
            if (range != null) {
                query.append(" LIMIT ")
                query.append(range.limit)
                query.append(" OFFSET ")
                query.append(0)
            }
            sql = query.toString()
        }
        val cursor = db.rawQuery(sql, params.toStringArray())
        try {
            // count(*) returns no row when the range limit is 0, for instance; the result is then
            // null rather than 0.
            if (!cursor.moveToFirst()) return null
            if (cursor.isNull(0)) {
                return null
            }
            else {
                return cursor.getInt(0)
            }
        } finally {
            cursor.close()
        }
    }
    /**
     * Binds staffId, staffName and role to placeholders 1 to 3 in that order, binding NULL for
     * null fields. Returns the changed-row count from executeUpdateDelete, not the new row id.
     */
    fun insert(db : SQLiteDatabase, obj : Staff): Int {
        val statement = db.compileStatement("INSERT INTO Staff(staffId,staffName,role) VALUES(?,?,?)")
        try {
            var index = 1
            // index++ passes the current position and then advances it, so these lines must stay
            // in column-list order.
            if (obj._staffId != null) { statement.bindLong( index++, obj._staffId!!.toLong() ) } else { statement.bindNull( index++ ) }
            if (obj._staffName != null) { statement.bindString( index++, obj._staffName!! ) } else { statement.bindNull( index++ ) }
            if (obj._role != null) { statement.bindLong( index++, obj._role!!.toLong() ) } else { statement.bindNull( index++ ) }
            return statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }
    /**
     * Returns the number of rows removed. A null staffId binds NULL, and staffId=NULL is never
     * true in SQL, so nothing is deleted and 0 is returned.
     */
    fun delete(db : SQLiteDatabase, staffId : Int?): Int {
        val statement = db.compileStatement("DELETE FROM Staff WHERE staffId=?")
        try {
            var index = 1
            if (staffId != null) { statement.bindLong( index++, staffId.toLong() ) } else { statement.bindNull( index++ ) }
            return statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }
    /**
     * Removes every Staff row and returns how many were removed.
     */
    fun deleteAll(db : SQLiteDatabase): Int {
        val statement = db.compileStatement("DELETE FROM Staff")
        try {
            return statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }
}
