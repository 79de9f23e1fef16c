/*
 * Maps rows of the SQLite Node table to Node objects and back. The insert and delete methods
 * compile a statement, bind values by position, run it, and close it in a finally block. The read
 * methods call rawQuery and copy columns 0 to 6 of one shared SELECT list into Node fields,
 * keeping SQL NULL as null. getCount, getAll and getSingle build their SQL from an optional
 * NodeFilter, which adds a WHERE clause through a QueryBuilder that fills the params list, then
 * its ordering, then LIMIT/OFFSET; those params become the rawQuery arguments. The object holds no
 * state, and each method uses the open database the caller passes in.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase

object NodeDao {
    /**
     * Binds all seven Node fields to the placeholders in column order and uses bindNull for a null
     * field, so that column stores SQL NULL. The result is the affected-row count from
     * executeUpdateDelete, not a new row id.
     */
    fun insert(db: SQLiteDatabase, obj: Node): Int {
        val statement = db.compileStatement(
            "INSERT INTO Node(nodeId,nodeName,nodeType,hospitalCode,latitude,longitude,sortIndex) VALUES(?,?,?,?,?,?,?)"
        )
        try {
            // Bind positions count from 1 and must match the column list in the INSERT text.
            // Reordering either one means renumbering every bind below.
            if (obj._nodeId != null) {
                statement.bindLong(1, obj._nodeId!!.toLong())
            } else {
                statement.bindNull(1)
            }
            if (obj._nodeName != null) {
                statement.bindString(2, obj._nodeName!!)
            } else {
                statement.bindNull(2)
            }
            if (obj._nodeType != null) {
                statement.bindLong(3, obj._nodeType!!.toLong())
            } else {
                statement.bindNull(3)
            }
            if (obj._hospitalCode != null) {
                statement.bindString(4, obj._hospitalCode!!)
            } else {
                statement.bindNull(4)
            }
            if (obj._latitude != null) {
                statement.bindDouble(5, obj._latitude!!)
            } else {
                statement.bindNull(5)
            }
            if (obj._longitude != null) {
                statement.bindDouble(6, obj._longitude!!)
            } else {
                statement.bindNull(6)
            }
            if (obj._sortIndex != null) {
                statement.bindLong(7, obj._sortIndex!!.toLong())
            } else {
                statement.bindNull(7)
            }
            return statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }

    /**
     * Removes the rows whose nodeId equals the argument and returns how many were removed. With
     * null the clause becomes nodeId=NULL, which SQL never treats as true, so nothing is deleted
     * and 0 is returned.
     */
    fun delete(db: SQLiteDatabase, nodeId: Int?): Int {
        val statement = db.compileStatement("DELETE FROM Node WHERE nodeId=?")
        try {
            var index = 0
            // The counter goes from 0 to 1 before binding because statement parameters count from
            // 1.
            ++index
            if (nodeId != null) {
                statement.bindLong(index, nodeId.toLong())
            } else {
                statement.bindNull(index)
            }
            return statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }

    /**
     * Has no WHERE clause, so it empties the table and returns the number of rows removed, which
     * is 0 for an already empty table.
     */
    fun deleteAll(db: SQLiteDatabase): Int {
        val statement = db.compileStatement("DELETE FROM Node")
        try {
            return statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }

    /**
     * Returns null when no row has this nodeId. If several rows match, only the first one the
     * cursor reports is read.
     */
    fun getById(db: SQLiteDatabase, nodeId: Int?): Node? {
        val params = java.util.ArrayList<QueryParameter>()
        params.add(QueryParameter(nodeId, java.sql.Types.INTEGER))
        val cursor = db.rawQuery(
            "SELECT node.nodeId,node.nodeName,node.nodeType,node.hospitalCode,node.latitude,node.longitude,node.sortIndex FROM Node node WHERE node.nodeId=?",
            params.toStringArray()
        )
        try {
            if (!cursor.moveToFirst()) {
                return null
            }
            // Cursor columns count from 0 in SELECT order, unlike the 1-based bind positions. Each
            // isNull check keeps SQL NULL as null instead of reading it as a number.
            val node = Node()
            if (!cursor.isNull(0)) {
                node._nodeId = cursor.getInt(0)
            } else {
                node._nodeId = null
            }
            if (!cursor.isNull(1)) {
                node._nodeName = cursor.getString(1)
            } else {
                node._nodeName = null
            }
            if (!cursor.isNull(2)) {
                node._nodeType = cursor.getInt(2)
            } else {
                node._nodeType = null
            }
            if (!cursor.isNull(3)) {
                node._hospitalCode = cursor.getString(3)
            } else {
                node._hospitalCode = null
            }
            if (!cursor.isNull(4)) {
                node._latitude = cursor.getDouble(4)
            } else {
                node._latitude = null
            }
            if (!cursor.isNull(5)) {
                node._longitude = cursor.getDouble(5)
            } else {
                node._longitude = null
            }
            if (!cursor.isNull(6)) {
                node._sortIndex = cursor.getInt(6)
            } else {
                node._sortIndex = null
            }
            return node
        } finally {
            cursor.close()
        }
    }

    /**
     * Counts the rows the filter matches, or every row when filter is null. It returns null only
     * when the query yields no row at all.
     */
    @JvmOverloads
    fun getCount(db: SQLiteDatabase, filter: NodeFilter? = null): Int? {
        val params = java.util.ArrayList<QueryParameter>()
        val sql = filter?.let { f ->
            val baseQuery = StringBuilder("SELECT count(*) FROM Node node")
            // The builder shares params and baseQuery, so each placeholder the filter appends and
            // its value stay in the same order. addWhere must run before addOrders and LIMIT so
            // the clauses appear in the order SQL requires.
            val qb = QueryBuilder(params, baseQuery, true)
            f.addWhere(qb)
            f.addOrders(baseQuery)
            // count(*) produces a single row, so the OFFSET stays 0; one of 1 or more would leave
            // no row.
            f.range?.let { r ->
                baseQuery.append(" LIMIT ").append(r.limit).append(" OFFSET ")
                    .append(0)
            }
            baseQuery.toString()
        } ?: "SELECT count(*) FROM Node node"
        // toStringArray supplies the filter's values as the query arguments in the order they were
        // added.
        val cursor = db.rawQuery(sql, params.toStringArray())
        try {
            if (!cursor.moveToFirst()) return null
            return if (!cursor.isNull(0)) cursor.getInt(0) else null
        } finally {
            cursor.close()
        }
    }

    /**
     * Returns every row the filter matches, sorted and paged as the filter specifies. No match
     * gives an empty list, never null. Example: limit 10 offset 20 over 50 matching rows yields
     * the 21st to 30th rows in the filter's order.
     */
    @JvmOverloads
    fun getAll(db: SQLiteDatabase, filter: NodeFilter? = null): List<Node> {
        val params = java.util.ArrayList<QueryParameter>()
        val sql = filter?.let { f ->
            val baseQuery =
                StringBuilder("SELECT node.nodeId,node.nodeName,node.nodeType,node.hospitalCode,node.latitude,node.longitude,node.sortIndex FROM Node node")
            val qb = QueryBuilder(params, baseQuery, true)
            f.addWhere(qb)
            f.addOrders(baseQuery)
            f.range?.let { r ->
                baseQuery.append(" LIMIT ").append(r.limit).append(" OFFSET ")
                    .append(r.offset)
            }
            baseQuery.toString()
        } ?: "SELECT node.nodeId,node.nodeName,node.nodeType,node.hospitalCode,node.latitude,node.longitude,node.sortIndex FROM Node node"
        val cursor = db.rawQuery(sql, params.toStringArray())
        try {
            val result = java.util.ArrayList<Node>()
            // Checking moveToFirst first means the do-while body reads columns only when at least
            // one row exists.
            if (cursor.moveToFirst()) {
                do {
                    val item = Node()
                    // nodeId
                    if (!cursor.isNull(0)) {
                        item._nodeId = cursor.getInt(0)
                    } else {
                        item._nodeId = null
                    }
                    // nodeName
                    if (!cursor.isNull(1)) {
                        item._nodeName = cursor.getString(1)
                    } else {
                        item._nodeName = null
                    }
                    // nodeType
                    if (!cursor.isNull(2)) {
                        item._nodeType = cursor.getInt(2)
                    } else {
                        item._nodeType = null
                    }
                    // hospitalCode
                    if (!cursor.isNull(3)) {
                        item._hospitalCode = cursor.getString(3)
                    } else {
                        item._hospitalCode = null
                    }
                    // latitude
                    if (!cursor.isNull(4)) {
                        item._latitude = cursor.getDouble(4)
                    } else {
                        item._latitude = null
                    }
                    // longitude
                    if (!cursor.isNull(5)) {
                        item._longitude = cursor.getDouble(5)
                    } else {
                        item._longitude = null
                    }
                    // sortIndex
                    if (!cursor.isNull(6)) {
                        item._sortIndex = cursor.getInt(6)
                    } else {
                        item._sortIndex = null
                    }
                    // Each row gets a new Node, so items in the list never share an object.
                    result.add(item)
                } while (cursor.moveToNext())
            }
            return result
        } finally {
            cursor.close()
        }
    }

    /**
     * Builds the same SQL as getAll, including the range offset, but reads only the first row.
     * Without a filter or its ordering, SQL does not fix which row comes first.
     */
    @JvmOverloads
    fun getSingle(db: SQLiteDatabase, filter: NodeFilter? = null): Node? {
        val params = java.util.ArrayList<QueryParameter>()
        val sql = filter?.let { f ->
            val baseQuery =
                StringBuilder("SELECT node.nodeId,node.nodeName,node.nodeType,node.hospitalCode,node.latitude,node.longitude,node.sortIndex FROM Node node")
            val qb = QueryBuilder(params, baseQuery, true)
            f.addWhere(qb)
            f.addOrders(baseQuery)
            f.range?.let { r ->
                baseQuery.append(" LIMIT ").append(r.limit).append(" OFFSET ")
                    .append(r.offset)
            }
            baseQuery.toString()
        } ?: "SELECT node.nodeId,node.nodeName,node.nodeType,node.hospitalCode,node.latitude,node.longitude,node.sortIndex FROM Node node"
        val cursor = db.rawQuery(sql, params.toStringArray())
        try {
            // An empty result returns null before any Node is created, and the finally block still
            // closes the cursor.
            if (!cursor.moveToFirst()) return null
            val item = Node()
            // nodeId
            if (!cursor.isNull(0)) {
                item._nodeId = cursor.getInt(0)
            } else {
                item._nodeId = null
            }
            // nodeName
            if (!cursor.isNull(1)) {
                item._nodeName = cursor.getString(1)
            } else {
                item._nodeName = null
            }
            // nodeType
            if (!cursor.isNull(2)) {
                item._nodeType = cursor.getInt(2)
            } else {
                item._nodeType = null
            }
            // hospitalCode
            if (!cursor.isNull(3)) {
                item._hospitalCode = cursor.getString(3)
            } else {
                item._hospitalCode = null
            }
            // latitude
            if (!cursor.isNull(4)) {
                item._latitude = cursor.getDouble(4)
            } else {
                item._latitude = null
            }
            // longitude
            if (!cursor.isNull(5)) {
                item._longitude = cursor.getDouble(5)
            } else {
                item._longitude = null
            }
            // sortIndex
            if (!cursor.isNull(6)) {
                item._sortIndex = cursor.getInt(6)
            } else {
                item._sortIndex = null
            }
            return item
        } finally {
            cursor.close()
        }
    }
}
