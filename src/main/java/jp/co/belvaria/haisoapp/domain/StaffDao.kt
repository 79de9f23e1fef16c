package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase

/**
 * Each query reads columns by position 0..2, so the SELECT lists and the getInt/getString indexes
 * must change together.
 */
object StaffDao {
    /**
     * Returns null when no row matches. If several rows share the id, only the first is read.
     */
    fun getById(db : SQLiteDatabase, staffId : Int?): Staff? {
        val __bindValues = ArrayList<QueryParameter>()
        __bindValues.add(QueryParameter(staffId, java.sql.Types.INTEGER))
        val __cur = db.rawQuery("SELECT stf.staffId,stf.staffName,stf.role FROM Staff stf WHERE stf.staffId=?", __bindValues.toStringArray())
        try {
            if (!__cur.moveToFirst()) return null
            val __obj = Staff()
            if (__cur.isNull(0)) {
                __obj._staffId = null
            }
            else {
                __obj._staffId = __cur.getInt(0)
            }
            if (__cur.isNull(1)) {
                __obj._staffName = null
            }
            else {
                __obj._staffName = __cur.getString(1)
            }
            if (__cur.isNull(2)) {
                __obj._role = null
            }
            else {
                __obj._role = __cur.getInt(2)
            }
            return __obj
        } finally {
            // Closed in finally so the cursor is released on the early null return and when an
            // exception is thrown.
            __cur.close()
        }
    }
    fun getAll(db : SQLiteDatabase): List<Staff> {
        return getAll(db, null)
    }
    /**
     * Without a filter every row is returned, in whatever order SQLite chooses.
     */
    fun getAll(db : SQLiteDatabase, filter: StaffFilter?): List<Staff> {
        val __bindValues = ArrayList<QueryParameter>()
        var sql = "SELECT stf.staffId,stf.staffName,stf.role FROM Staff stf"
        if (filter != null) {
            val query = StringBuilder("SELECT stf.staffId,stf.staffName,stf.role FROM Staff stf")
            // WHERE, then ORDER BY, then LIMIT/OFFSET must be appended in this order to form valid
            // SQL. addWhere also fills __bindValues in placeholder order.
            filter.addWhere(QueryBuilder(__bindValues, query, true))
            filter.addOrders(query)
            val cull = filter.range
            // LIMIT and OFFSET are only written together. With no range, all matching rows come
            // back.
            if (cull != null) {
                query.append(" LIMIT ")
                query.append(cull.limit)
                query.append(" OFFSET ")
                query.append(cull.offset)
            }
            sql = query.toString()
        }
        val __cur = db.rawQuery(sql, __bindValues.toStringArray())
        try {
            val __result = ArrayList<Staff>()
            // No rows gives an empty list, never null.
            if (__cur.moveToFirst()) {
                do {
                    val __obj = Staff()
                    if (__cur.isNull(0)) {
                        __obj._staffId = null
                    }
                    else {
                        __obj._staffId = __cur.getInt(0)
                    }
                    if (__cur.isNull(1)) {
                        __obj._staffName = null
                    }
                    else {
                        __obj._staffName = __cur.getString(1)
                    }
                    if (__cur.isNull(2)) {
                        __obj._role = null
                    }
                    else {
                        __obj._role = __cur.getInt(2)
                    }
                    __result.add(__obj)
                } while (__cur.moveToNext())
            }
            return __result
        } finally {
            __cur.close()
        }
    }
    fun getSingle(db : SQLiteDatabase): Staff? {
        return getSingle(db, null)
    }
    /**
     * Only the first row is read. Unless the filter sets an order, which row that is is left to
     * SQLite.
     */
    fun getSingle(db : SQLiteDatabase, filter: StaffFilter?): Staff? {
        val __bindValues = ArrayList<QueryParameter>()
        var sql = "SELECT stf.staffId,stf.staffName,stf.role FROM Staff stf"
        if (filter != null) {
            val query = StringBuilder("SELECT stf.staffId,stf.staffName,stf.role FROM Staff stf")
            filter.addWhere(QueryBuilder(__bindValues, query, true))
            filter.addOrders(query)
            val cull = filter.range
            if (cull != null) {
                query.append(" LIMIT ")
                query.append(cull.limit)
                query.append(" OFFSET ")
                query.append(cull.offset)
            }
            sql = query.toString()
        }
        val __cur = db.rawQuery(sql, __bindValues.toStringArray())
        try {
            if (!__cur.moveToFirst()) return null
            val __obj = Staff()
            if (__cur.isNull(0)) {
                __obj._staffId = null
            }
            else {
                __obj._staffId = __cur.getInt(0)
            }
            if (__cur.isNull(1)) {
                __obj._staffName = null
            }
            else {
                __obj._staffName = __cur.getString(1)
            }
            if (__cur.isNull(2)) {
                __obj._role = null
            }
            else {
                __obj._role = __cur.getInt(2)
            }
            return __obj
        } finally {
            __cur.close()
        }
    }
    fun getCount(db : SQLiteDatabase): Int? {
        return getCount(db, null)
    }
    /**
     * Returns null when the query yields no row or a NULL count.
     */
    fun getCount(db : SQLiteDatabase, filter: StaffFilter?): Int? {
        val __bindValues = ArrayList<QueryParameter>()
        var sql = "SELECT count(*) FROM Staff stf"
        if (filter != null) {
            val query = StringBuilder("SELECT count(*) FROM Staff stf")
            filter.addWhere(QueryBuilder(__bindValues, query, true))
            filter.addOrders(query)
            val cull = filter.range
            // Here LIMIT/OFFSET apply to the single count row, not to the rows being counted: the
            // offset stays 0, as one of 1 or more would yield no row.
            if (cull != null) {
                query.append(" LIMIT ")
                query.append(cull.limit)
                query.append(" OFFSET ")
                query.append(0)
            }
            sql = query.toString()
        }
        val __cur = db.rawQuery(sql, __bindValues.toStringArray())
        try {
            if (!__cur.moveToFirst()) return null
            if (__cur.isNull(0)) {
                return null
            }
            else {
                return __cur.getInt(0)
            }
        } finally {
            __cur.close()
        }
    }
    fun insert(db : SQLiteDatabase, obj : Staff): Int {
        val __st = db.compileStatement("INSERT INTO Staff(staffId,staffName,role) VALUES(?,?,?)")
        try {
            // SQLite bind indexes start at 1, and the binds must follow the column list order
            // staffId, staffName, role.
            var __ind = 1
            if (obj._staffId != null) { __st.bindLong( __ind++, obj._staffId!!.toLong() ) } else { __st.bindNull( __ind++ ) }
            if (obj._staffName != null) { __st.bindString( __ind++, obj._staffName!! ) } else { __st.bindNull( __ind++ ) }
            if (obj._role != null) { __st.bindLong( __ind++, obj._role!!.toLong() ) } else { __st.bindNull( __ind++ ) }
            // Returns the number of rows changed. A constraint conflict throws instead of
            // returning.
            return __st.executeUpdateDelete()
        } finally {
            __st.close()
        }
    }
    fun delete(db : SQLiteDatabase, staffId : Int?): Int {
        val __st = db.compileStatement("DELETE FROM Staff WHERE staffId=?")
        try {
            var __ind = 1
            // A null id binds NULL, and "staffId=NULL" matches no row, so nothing is deleted and 0
            // is returned.
            if (staffId != null) { __st.bindLong( __ind++, staffId!!.toLong() ) } else { __st.bindNull( __ind++ ) }
            return __st.executeUpdateDelete()
        } finally {
            __st.close()
        }
    }
    /**
     * Removes every row and returns how many were removed.
     */
    fun deleteAll(db : SQLiteDatabase): Int {
        val __st = db.compileStatement("DELETE FROM Staff")
        try {
            return __st.executeUpdateDelete()
        } finally {
            __st.close()
        }
    }
}
