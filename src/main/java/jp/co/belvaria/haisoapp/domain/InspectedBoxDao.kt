/*
 * Reads and writes the InspectedBox table through Android's SQLiteDatabase. insert binds the slip
 * id and box number, then reads last_insert_rowid() back into the object's id. Each read builds
 * its SQL the same way: the fixed SELECT, the filter's conditions, its ORDER BY, then LIMIT/OFFSET
 * from its range. The collected parameters are passed as selection arguments. The overloads
 * without a filter pass null and query the whole table.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase

object InspectedBoxDao {
    /**
     * 検品済み箱テーブルに1行データを挿入する
     *
     * @param db データベースオブジェクト
     * @param obj 検品済み箱テーブルのデータ
     * @return 挿入した行数。1
     */
    fun insert(
        db: SQLiteDatabase,
        obj: InspectedBox
    ): Int {
        // use closes the compiled statement even if binding or execution throws;
        // executeUpdateDelete returns the count of rows the statement changed.
        val numRows = db.compileStatement("INSERT INTO InspectedBox(inspectedSlipId,boxNo) VALUES(?,?)").use { stmt ->
            val inspectedSlipId = obj._inspectedSlipId
            if (inspectedSlipId != null) {
                stmt.bindLong(1, inspectedSlipId.toLong())
            } else {
                stmt.bindNull(1)
            }
            val boxNo = obj._boxNo
            if (boxNo != null) {
                stmt.bindString(2, boxNo)
            } else {
                stmt.bindNull(2)
            }
            stmt.executeUpdateDelete()
        }
        // last_insert_rowid() is per connection, so it must run on the same db right after the
        // insert; another insert in between on that connection would change it.
        db.rawQuery("SELECT last_insert_rowid()", null).use { c ->
            if (c.moveToFirst()) {
                if (c.isNull(0)) {
                    obj._inspectedBoxId = null
                } else {
                    obj._inspectedBoxId = c.getInt(0)
                }
            }
        }
        return numRows
    }

    /**
     * 件数を取得する
     *
     * @param db データベースオブジェクト
     * @return Count(*)
     */
    fun getCount(
        db: SQLiteDatabase,
    ): Int? {
        return getCount(db, null)
    }
    /**
     * 件数を取得する
     *
     * @param db データベースオブジェクト
     * @param filter 取得条件
     * @return Count(*)
     */
    fun getCount(
        db: SQLiteDatabase,
        filter: InspectedBoxFilter?
    ): Int? {
        val newParams = ArrayList<QueryParameter>()
        // The steps must run in this order because each one appends to the end of the same
        // StringBuilder, so the clauses land as WHERE, then ORDER BY, then LIMIT.
        val query = if (filter != null) {
            val query = StringBuilder()
            query.append("SELECT count(*) FROM InspectedBox insb")
            // The builder appends conditions to query and their values to newParams, which keeps
            // the values in placeholder order.
            val whereQuery = QueryBuilder(newParams, query, true)
            filter.addWhere(whereQuery)
            filter.addOrders(query)
            // A null range leaves the result unbounded. The offset is always 0 here, because any
            // other offset would skip the single count(*) row.
            filter.range?.let { range ->
                query.append(" LIMIT ").append(range.limit)
                query.append(" OFFSET ").append(0)
            }
            query.toString()
        } else {
            "SELECT count(*) FROM InspectedBox insb"
        }
        // The parameters go in as strings via toStringArray; the finally block closes the cursor
        // on every path, including the early returns.
        val c = db.rawQuery(query, newParams.toStringArray())
        try {
            if (c.moveToFirst()) {
                if (c.isNull(0)) {
                    return null
                } else {
                    return c.getInt(0)
                }
            } // if
        } // try
        finally {
            c.close()
        } // finally
        // Reached when the cursor has no row. For example, a limit of 0 returns no count(*)
        // row.
        return null
    }

    /**
     * 条件に一致する行をすべて取得する
     *
     * @param db データベースオブジェクト
     * @return InspectedBoxのリスト
     */
    fun getAll(
        db: SQLiteDatabase
    ): List<InspectedBox> {
        return getAll(db, null)
    }

    /**
     * 条件に一致する行をすべて取得する
     *
     * @param db データベースオブジェクト
     * @param filter 取得条件
     * @return InspectedBoxのリスト
     */
    fun getAll(
        db: SQLiteDatabase,
        filter: InspectedBoxFilter?
    ): List<InspectedBox> {
        val newParams = ArrayList<QueryParameter>()
        // This is built like getCount except that the real offset is used, so pages can be
        // skipped: limit 20 with offset 40 returns rows 41 to 60.
        val query = if (filter != null) {
            val query = StringBuilder()
            query.append("SELECT insb.inspectedBoxId,insb.inspectedSlipId,insb.boxNo FROM InspectedBox insb")
            val whereQuery = QueryBuilder(newParams, query, true)
            filter.addWhere(whereQuery)
            filter.addOrders(query)
            filter.range?.let { range ->
                query.append(" LIMIT ").append(range.limit)
                query.append(" OFFSET ").append(range.offset)
            }
            query.toString()
        } else {
            "SELECT insb.inspectedBoxId,insb.inspectedSlipId,insb.boxNo FROM InspectedBox insb"
        }
        // use closes the cursor even though the result is returned from inside the lambda.
        db.rawQuery(query, newParams.toStringArray()).use { cursor ->
            val result = java.util.ArrayList<InspectedBox>()
            // An empty result gives an empty list, never null.
            return if (cursor.moveToFirst()) {
                do {
                    val obj = InspectedBox()
                    // isNull is checked first because getInt cannot return null; columns 0 to 2
                    // follow the order of the SELECT list.
                    if (cursor.isNull(0)) {
                        obj._inspectedBoxId = null
                    } else {
                        obj._inspectedBoxId = cursor.getInt(0)
                    }
                    if (cursor.isNull(1)) {
                        obj._inspectedSlipId = null
                    } else {
                        obj._inspectedSlipId = cursor.getInt(1)
                    }
                    if (cursor.isNull(2)) {
                        obj._boxNo = null
                    } else {
                        obj._boxNo = cursor.getString(2)
                    }
                    result.add(obj)
                } while (cursor.moveToNext())
                result
            } else {
                result
            }
        }
    }

    /**
     * 最初の行を取得する
     *
     * @param db データベースオブジェクト
     * @return InspectedBox。行がなければnull
     */
    fun getSingle(
        db: SQLiteDatabase
    ): InspectedBox? {
        return getSingle(db, null)
    }

    /**
     * 条件に一致する最初の行を取得する
     *
     * @param db データベースオブジェクト
     * @param filter 取得条件
     * @return InspectedBox。一致する行がなければnull
     */
    fun getSingle(
        db: SQLiteDatabase,
        filter: InspectedBoxFilter?
    ): InspectedBox? {
        val newParams = ArrayList<QueryParameter>()
        // No LIMIT 1 is added, so unless the filter's range sets one, the query selects every
        // match and only the first row is read.
        val query = if (filter != null) {
            val query = StringBuilder()
            query.append("SELECT insb.inspectedBoxId,insb.inspectedSlipId,insb.boxNo FROM InspectedBox insb")
            val whereQuery = QueryBuilder(newParams, query, true)
            filter.addWhere(whereQuery)
            filter.addOrders(query)
            filter.range?.let { range ->
                query.append(" LIMIT ").append(range.limit)
                query.append(" OFFSET ").append(range.offset)
            }
            query.toString()
        } else {
            "SELECT insb.inspectedBoxId,insb.inspectedSlipId,insb.boxNo FROM InspectedBox insb"
        }
        db.rawQuery(query, newParams.toStringArray()).use { cursor ->
            return if (cursor.moveToFirst()) {
                val obj = InspectedBox()
                // The same null-aware mapping as getAll, so a NULL column stays null in the
                // object.
                if (cursor.isNull(0)) {
                    obj._inspectedBoxId = null
                } else {
                    obj._inspectedBoxId = cursor.getInt(0)
                }
                if (cursor.isNull(1)) {
                    obj._inspectedSlipId = null
                } else {
                    obj._inspectedSlipId = cursor.getInt(1)
                }
                if (cursor.isNull(2)) {
                    obj._boxNo = null
                } else {
                    obj._boxNo = cursor.getString(2)
                }
                obj
            } else {
                null
            }
        }
    }

}
