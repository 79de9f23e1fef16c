/*
 * Reads and writes the Recipient table through a SQLiteDatabase that the caller passes in, and no
 * method here opens a transaction. Writes compile a statement, bind values by position with NULL
 * for null fields, run it, and close it in finally. Reads either use fixed SQL or, when a
 * RecipientFilter is given, append its WHERE conditions, then its ORDER BY, then LIMIT/OFFSET.
 * They then map cursor columns by position into Recipient objects and close the cursor in finally
 * whatever the outcome.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase
import java.sql.Types

object RecipientDao {
    /**
     * insert Recipient
     */
    fun insert(db: SQLiteDatabase, obj: Recipient): Int {
        // The column order here fixes the bind positions below: 1 is recipientId, 2 is
        // hospitalCode and 3 is recipientName.
        val stmt = db.compileStatement("INSERT INTO Recipient(recipientId,hospitalCode,recipientName) VALUES(?,?,?)")
        try {
            var index = 0
            // SQLite bind positions start at 1, so the index is raised before each bind. A null
            // field is bound as NULL rather than skipped, which keeps the later positions aligned.
            index++
            obj.recipientId?.let {
                stmt.bindLong(index, it.toLong())
            } ?: stmt.bindNull(index)
            index++
            obj.hospitalCode?.let {
                stmt.bindString(index, it)
            } ?: stmt.bindNull(index)
            index++
            obj.recipientName?.let {
                stmt.bindString(index, it)
            } ?: stmt.bindNull(index)
            // Returns the number of rows the statement changed, which is 1 for a single-row
            // insert. A failing statement throws instead of returning.
            return stmt.executeUpdateDelete()
        } finally {
            // Closed in finally so the compiled statement is released even when binding or
            // execution throws.
            stmt.close()
        }
    }

    /**
     * delete Recipient
     */
    fun delete(db: SQLiteDatabase, recipientId: Int?): Int {
        val stmt = db.compileStatement("DELETE FROM Recipient WHERE recipientId=?")
        try {
            var index = 0
            index++
            recipientId?.let {
                stmt.bindLong(index, it.toLong())
            } ?: stmt.bindNull(index)
            return stmt.executeUpdateDelete()
        } finally {
            stmt.close()
        }
    }

    /**
     * delete all Recipient
     */
    fun deleteAll(db: SQLiteDatabase): Int {
        // With no WHERE clause this removes every row and returns how many were removed, which is
        // 0 on an empty table.
        val stmt = db.compileStatement("DELETE FROM Recipient")
        try {
            return stmt.executeUpdateDelete()
        } finally {
            stmt.close()
        }
    }

    /**
     * get Recipient by primaryKey
     */
    fun getById(
        db: SQLiteDatabase,
        recipientId: Int?
    ): Recipient? {
        val params = ArrayList<QueryParameter>()
        // The id is typed as INTEGER and goes to rawQuery as the selection argument for the single
        // placeholder.
        params.add(QueryParameter(recipientId, Types.INTEGER))
        val sql = "SELECT r.recipientId,r.hospitalCode,r.recipientName FROM Recipient r WHERE r.recipientId=?"
        val cursor = db.rawQuery(sql,params.toStringArray())
        try {
            // The labelled do-while(false) works as a block that break@move can leave early, so an
            // empty result falls through to return null.
            move@ do {
                // cursor from here
                val moveToFirst = cursor.moveToFirst()
                if (!moveToFirst) {
                    break@move
                }
                // Only the first row is read. Columns are taken by index in the order of the
                // SELECT list (0 id, 1 hospital code, 2 name), so changing that list means
                // changing these reads.
                val obj = Recipient()
                do {
                    var i = 0
                    // next 1 column
                    obj.recipientId = if (cursor.isNull(i)) null else cursor.getInt(i)
                    i++
                    // next 1 column
                    obj.hospitalCode = if (cursor.isNull(i)) null else cursor.getString(i)
                    i++
                    // next 1 column
                    obj.recipientName = if (cursor.isNull(i)) null else cursor.getString(i)
                } while (false)
                // cursor to here
                return obj
            } while (false)
            return null
        } finally {
            // Runs on every path, including the returns inside the try, so the cursor is never
            // left open.
            cursor.close()
        }
    }

    /**
     * Counts every row by delegating with no filter.
     */
    fun getCount(db: SQLiteDatabase): Int? {
        return getCount(db, null)
    }

    /**
     * get count Recipient
     */
    fun getCount(db: SQLiteDatabase, filter: RecipientFilter?): Int? {
        val sql: String
        val params = ArrayList<QueryParameter>()
        if (filter == null) {
            sql = "SELECT count(*) FROM Recipient r"
        } else {
            val query = StringBuilder("SELECT count(*) FROM Recipient r")
            // The filter writes its conditions into query and their values into params. This must
            // come before addOrders so that ORDER BY follows WHERE, as SQL requires.
            filter.addWhere(QueryBuilder(params, query, true))
            filter.addOrders(query)
            // The offset is always 0 here. Because count(*) yields one row, a limit of 0 gives no
            // row and a null result, while any limit of 1 or more still returns the full count.
            filter.range?.let {
                query.append(" LIMIT ").append(it.limit)
                query.append(" OFFSET ").append(0)
            }
            sql = query.toString()
        }

        val cursor = db.rawQuery(sql, params.toStringArray())
        try {
            move@ do {
                // cursor from here
                val moveToFirst = cursor.moveToFirst()
                // Without a LIMIT, count(*) always yields a row and is never NULL, so a null
                // result comes only from a limit of 0.
                if (!moveToFirst) {
                    break@move
                }
                do {
                    val i = 0
                    // next 1 column
                    return if (cursor.isNull(i)) null else cursor.getInt(i)
                } while (false)
                // cursor to here
            } while (false)
            return null
        } finally {
            cursor.close()
        }
    }

    /**
     * Returns every row, in whatever order SQLite yields them, by delegating with no filter.
     */
    fun getAll(db: SQLiteDatabase): List<Recipient> {
        return getAll(db, null)
    }

    /**
     * get all Recipient
     */
    fun getAll(db: SQLiteDatabase, filter: RecipientFilter?): List<Recipient> {
        val sql: String
        val params = ArrayList<QueryParameter>()
        if (filter == null) {
            sql = "SELECT r.recipientId,r.hospitalCode,r.recipientName FROM Recipient r"
        } else {
            val query =
                java.lang.StringBuilder("SELECT r.recipientId,r.hospitalCode,r.recipientName FROM Recipient r")
            filter.addWhere(QueryBuilder(params, query, true))
            filter.addOrders(query)
            // LIMIT and OFFSET follow ORDER BY, so the page is cut from the sorted rows. For
            // example, limit 20 with offset 40 yields rows 41 to 60.
            filter.range?.let {
                query.append(" LIMIT ").append(it.limit)
                query.append(" OFFSET ").append(it.offset)
            }
            sql = query.toString()
        }

        val cursor =
            db.rawQuery(sql, params.toStringArray())
        try {
            // Created before reading, so a query with no rows returns an empty list, never null.
            val result = ArrayList<Recipient>()
            move@ do {
                // cursor from here
                val moveToFirst = cursor.moveToFirst()
                if (!moveToFirst) {
                    break@move
                }
                // Walks the rows until moveToNext returns false after the last one. A fresh
                // Recipient is made for each row, so the list holds distinct objects.
                do {
                    val obj = Recipient()
                    do {
                        var i = 0
                        // next 1 column
                        obj.recipientId = if (cursor.isNull(i)) null else cursor.getInt(i)
                        i++
                        // next 1 column
                        obj.hospitalCode = if (cursor.isNull(i)) null else cursor.getString(i)
                        i++
                        // next 1 column
                        obj.recipientName = if (cursor.isNull(i)) null else cursor.getString(i)
                    } while (false)
                    result.add(obj)
                    // next row
                } while (cursor.moveToNext())
                // cursor to here
            } while (false)
            return result
        } finally {
            cursor.close()
        }
    }

    fun getSingle(db: SQLiteDatabase): Recipient? {
        return getSingle(db, null)
    }

    /**
     * get one Recipient
     */
    fun getSingle(db: SQLiteDatabase, filter: RecipientFilter?): Recipient? {
        // Builds the same query as getAll, including the range offset, but maps only the first
        // row. Without orders, SQL does not fix which row comes first.
        val sql: String
        val params = ArrayList<QueryParameter>()
        if (filter == null) {
            sql = "SELECT r.recipientId,r.hospitalCode,r.recipientName FROM Recipient r"
        } else {
            val query =
                java.lang.StringBuilder("SELECT r.recipientId,r.hospitalCode,r.recipientName FROM Recipient r")
            filter.addWhere(QueryBuilder(params, query, true))
            filter.addOrders(query)
            filter.range?.let {
                query.append(" LIMIT ").append(it.limit)
                query.append(" OFFSET ").append(it.offset)
            }
            sql = query.toString()
        }

        val cursor =
            db.rawQuery(sql, params.toStringArray())
        try {
            move@ do {
                // cursor from here
                val moveToFirst = cursor.moveToFirst()
                if (!moveToFirst) {
                    break@move
                }
                val obj = Recipient()
                do {
                    var i = 0
                    // next 1 column
                    obj.recipientId = if (cursor.isNull(i)) null else cursor.getInt(i)
                    i++
                    // next 1 column
                    obj.hospitalCode = if (cursor.isNull(i)) null else cursor.getString(i)
                    i++
                    // next 1 column
                    obj.recipientName = if (cursor.isNull(i)) null else cursor.getString(i)
                } while (false)
                // cursor to here
                return obj
            } while (false)
            return null
        } finally {
            cursor.close()
        }
    }


}
