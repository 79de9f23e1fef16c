/*
 * Maps Stop rows to and from SQLite as a single stateless object whose methods each take an open
 * SQLiteDatabase and return plain values. insert binds the Stop's eleven writable columns and then
 * copies the new row id back into the object. getById, getCount, getAll and getSingle all run one
 * joined query over Stop, Dispatch, MpPlan, Node and Staff and read its columns by position. The
 * filtered readers hand a StopFilter the SQL text and a parameter list, then append LIMIT and
 * OFFSET from its range before running the query. Each method closes its statement or cursor in a
 * finally block, so nothing stays open after a return or an exception.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase
import kotlinx.datetime.LocalDate

/**
 * Holds no state of its own; callers own the database handle and any transaction around these
 * calls.
 */
object StopDao {
    /**
     * Returns the row count that the statement reports and, as a side effect, sets obj._stopId;
     * the other fields of obj are only read, never changed.
     */
    fun insert(db: SQLiteDatabase, obj: Stop): Int {
        // Placeholder positions 1 to 11 follow this column list in order; stopId is not in the
        // list, so its value comes from the table itself and is read back after the insert.
        val statement = db.compileStatement("INSERT INTO Stop(dispatchId,nodeId,departureTime,arrivalTime,deliveryTime,deliveryLocation,emptyBoxCollectable,inspectionAllowOffsetInMinutes,inspectionType,slipCount,boxCount) VALUES(?,?,?,?,?,?,?,?,?,?,?)")
        val result: Int
        try {
            // Each nullable field is bound either as its value or as SQL NULL, so a null field is
            // stored as NULL, not as zero or an empty string.
            if (obj._dispatchId != null) {
                statement.bindLong(1, obj._dispatchId!!.toLong())
            } else {
                statement.bindNull(1)
            }
            if (obj._nodeId != null) {
                statement.bindLong(2, obj._nodeId!!.toLong())
            } else {
                statement.bindNull(2)
            }
            if (obj._departureTime != null) {
                statement.bindString(3, obj._departureTime!!)
            } else {
                statement.bindNull(3)
            }
            if (obj._arrivalTime != null) {
                statement.bindString(4, obj._arrivalTime!!)
            } else {
                statement.bindNull(4)
            }
            if (obj._deliveryTime != null) {
                statement.bindString(5, obj._deliveryTime!!)
            } else {
                statement.bindNull(5)
            }
            if (obj._deliveryLocation != null) {
                statement.bindString(6, obj._deliveryLocation!!)
            } else {
                statement.bindNull(6)
            }
            if (obj._emptyBoxCollectable != null) {
                // SQLiteStatement offers bindLong but no Int variant, so Int fields such as this
                // one are widened with toLong; a value of 1 is stored as 1.
                statement.bindLong(7, obj._emptyBoxCollectable!!.toLong())
            } else {
                statement.bindNull(7)
            }
            if (obj._inspectionAllowOffsetInMinutes != null) {
                statement.bindLong(8, obj._inspectionAllowOffsetInMinutes!!.toLong())
            } else {
                statement.bindNull(8)
            }
            if (obj._inspectionType != null) {
                statement.bindLong(9, obj._inspectionType!!.toLong())
            } else {
                statement.bindNull(9)
            }
            if (obj._slipCount != null) {
                statement.bindLong(10, obj._slipCount!!.toLong())
            } else {
                statement.bindNull(10)
            }
            if (obj._boxCount != null) {
                statement.bindLong(11, obj._boxCount!!.toLong())
            } else {
                statement.bindNull(11)
            }
            // executeUpdateDelete runs the INSERT and gives the number of changed rows, which
            // becomes the return value; a constraint failure throws here, and the finally block
            // still closes the statement.
            result = statement.executeUpdateDelete()
        } finally {
            statement.close()
        }

        // Read back the generated key of the inserted row.
        val cursor = db.rawQuery("SELECT last_insert_rowid()", null)
        try {
            // If this query yields no row, _stopId keeps whatever value it held before the call.
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) {
                    obj._stopId = null
                } else {
                    obj._stopId = cursor.getInt(0)
                }
            }
        } finally {
            cursor.close()
        }

        // Callers get the reported count, not the new key; the key is available only through
        // obj._stopId.
        return result
    }

    /**
     * Looks up one Stop by key and returns it with the joined dispatch, plan, node and staff
     * columns filled in, or null when no joined row matches.
     */
    fun getById(db: SQLiteDatabase, stopId: Int?): Stop? {
        val parameters = ArrayList<QueryParameter>()
        // The single parameter fills the one placeholder in the WHERE clause; the list is turned
        // into the String array that rawQuery takes.
        parameters.add(QueryParameter(stopId, java.sql.Types.INTEGER))
        
        // Dispatch and MpPlan use INNER JOIN, so a Stop whose dispatch or plan row is absent is
        // not found and the method returns null; Node and Staff use LEFT OUTER JOIN, so a missing
        // node or staff row only leaves their columns NULL.
        val cursor = db.rawQuery("SELECT stop.stopId,stop.dispatchId,stop.nodeId,stop.departureTime,stop.arrivalTime,stop.deliveryTime,stop.deliveryLocation,stop.emptyBoxCollectable,stop.inspectionAllowOffsetInMinutes,stop.inspectionType,stop.slipCount,stop.boxCount,d.staffId,d.routeUuid,mpp.deliveryDate,node.nodeName,node.nodeType,node.hospitalCode,node.latitude,node.longitude,stf.staffName FROM Stop stop INNER JOIN Dispatch d ON stop.dispatchId=d.dispatchId INNER JOIN MpPlan mpp ON d.planId=mpp.planId LEFT OUTER JOIN Node node ON stop.nodeId=node.nodeId LEFT OUTER JOIN Staff stf ON d.staffId=stf.staffId WHERE stop.stopId=?", parameters.toStringArray())
        try {
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                val obj = Stop()
                // Column indexes 0 to 20 follow the SELECT list exactly; adding, removing or
                // moving a column there means renumbering every read below, and the same reads in
                // getAll and getSingle.
                if (cursor.isNull(0)) {
                    obj._stopId = null
                } else {
                    obj._stopId = cursor.getInt(0)
                }
                if (cursor.isNull(1)) {
                    obj._dispatchId = null
                } else {
                    obj._dispatchId = cursor.getInt(1)
                }
                if (cursor.isNull(2)) {
                    obj._nodeId = null
                } else {
                    obj._nodeId = cursor.getInt(2)
                }
                if (cursor.isNull(3)) {
                    obj._departureTime = null
                } else {
                    obj._departureTime = cursor.getString(3)
                }
                if (cursor.isNull(4)) {
                    obj._arrivalTime = null
                } else {
                    obj._arrivalTime = cursor.getString(4)
                }
                if (cursor.isNull(5)) {
                    obj._deliveryTime = null
                } else {
                    obj._deliveryTime = cursor.getString(5)
                }
                if (cursor.isNull(6)) {
                    obj._deliveryLocation = null
                } else {
                    obj._deliveryLocation = cursor.getString(6)
                }
                if (cursor.isNull(7)) {
                    obj._emptyBoxCollectable = null
                } else {
                    obj._emptyBoxCollectable = cursor.getInt(7)
                }
                if (cursor.isNull(8)) {
                    obj._inspectionAllowOffsetInMinutes = null
                } else {
                    obj._inspectionAllowOffsetInMinutes = cursor.getInt(8)
                }
                if (cursor.isNull(9)) {
                    obj._inspectionType = null
                } else {
                    obj._inspectionType = cursor.getInt(9)
                }
                if (cursor.isNull(10)) {
                    obj._slipCount = null
                } else {
                    obj._slipCount = cursor.getInt(10)
                }
                if (cursor.isNull(11)) {
                    obj._boxCount = null
                } else {
                    obj._boxCount = cursor.getInt(11)
                }
                // Index 12 and 13 come from Dispatch, 14 from MpPlan, 15 to 19 from Node and 20
                // from Staff; insert never writes these fields.
                if (cursor.isNull(12)) {
                    obj._staffId = null
                } else {
                    obj._staffId = cursor.getInt(12)
                }
                if (cursor.isNull(13)) {
                    obj._routeUuid = null
                } else {
                    obj._routeUuid = cursor.getString(13)
                }
                if (cursor.isNull(14)) {
                    obj._deliveryDate = null
                } else {
                    // The stored text must be an ISO date in yyyy-MM-dd form; any other format
                    // makes LocalDate.parse throw, and the finally block still closes the cursor.
                    obj._deliveryDate = LocalDate.parse(cursor.getString(14))
                }
                if (cursor.isNull(15)) {
                    obj._nodeName = null
                } else {
                    obj._nodeName = cursor.getString(15)
                }
                if (cursor.isNull(16)) {
                    obj._nodeType = null
                } else {
                    obj._nodeType = cursor.getInt(16)
                }
                if (cursor.isNull(17)) {
                    obj._hospitalCode = null
                } else {
                    obj._hospitalCode = cursor.getString(17)
                }
                if (cursor.isNull(18)) {
                    obj._latitude = null
                } else {
                    // A missing Node row yields NULL coordinates, which stay null here rather than
                    // becoming 0.0.
                    obj._latitude = cursor.getDouble(18)
                }
                if (cursor.isNull(19)) {
                    obj._longitude = null
                } else {
                    obj._longitude = cursor.getDouble(19)
                }
                if (cursor.isNull(20)) {
                    obj._staffName = null
                } else {
                    obj._staffName = cursor.getString(20)
                }
                return obj
            } else {
                // No matching row, including one dropped by an inner join, gives null.
                return null
            }
        } finally {
            // Runs on every path, after the Stop has been fully built from the cursor.
            cursor.close()
        }
    }

    /**
     * Counts every joined row by passing a null filter to the overload below.
     */
    fun getCount(db: SQLiteDatabase): Int? {
        return (getCount(db, null))
    }

    /**
     * Returns how many joined Stop rows pass the filter, or null if the query gives no row or a
     * NULL count.
     */
    fun getCount(db: SQLiteDatabase, filter: StopFilter?): Int? {
        val parameters = ArrayList<QueryParameter>()
        // Used as is when filter is null; it must match the builder's starting text below, so both
        // paths count over the same joins.
        var sql = "SELECT count(*) FROM Stop stop INNER JOIN Dispatch d ON stop.dispatchId=d.dispatchId INNER JOIN MpPlan mpp ON d.planId=mpp.planId LEFT OUTER JOIN Node node ON stop.nodeId=node.nodeId LEFT OUTER JOIN Staff stf ON d.staffId=stf.staffId"
        if (filter != null) {
            val builder = StringBuilder("SELECT count(*) FROM Stop stop INNER JOIN Dispatch d ON stop.dispatchId=d.dispatchId INNER JOIN MpPlan mpp ON d.planId=mpp.planId LEFT OUTER JOIN Node node ON stop.nodeId=node.nodeId LEFT OUTER JOIN Staff stf ON d.staffId=stf.staffId")
            // QueryBuilder is given both the SQL text and the parameter list that rawQuery later
            // binds; rawQuery matches its arguments to ? placeholders by position, so any values
            // in the list must line up with the placeholders in the text.
            val builder1 = QueryBuilder(parameters, builder, true)
            filter.addWhere(builder1)
            // addOrders writes straight to the StringBuilder, so its text follows the WHERE text
            // and comes before the LIMIT clause.
            filter.addOrders(builder)
            if (filter.range != null) {
                // count(*) yields exactly one row, so the offset stays 0; a LIMIT of 0 still leaves
                // no row, and the method then returns null instead of a number.
                builder.append(" LIMIT ").append(filter.range!!.limit).append(" OFFSET 0")
            }
            sql = builder.toString()
        }
        // With a null filter the parameter list is empty, so no arguments are bound.
        val cursor = db.rawQuery(sql, parameters.toStringArray())
        try {
            // A missing row and a NULL count both map to null, so callers must handle null rather
            // than assume 0.
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) {
                    return null
                } else {
                    return cursor.getInt(0)
                }
            } else {
                return null
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Returns every Stop that survives the inner joins, in no specified order, by passing a null
     * filter.
     */
    fun getAll(db: SQLiteDatabase): List<Stop> {
        return (getAll(db, null))
    }

    /**
     * Builds the filtered or plain joined query, then turns each result row into a new Stop; an
     * empty result gives an empty list, never null.
     */
    fun getAll(db: SQLiteDatabase, filter: StopFilter?): List<Stop> {
        val parameters = ArrayList<QueryParameter>()
        // This column list also appears in the StringBuilder below, in getById and in getSingle;
        // every copy must list the same 21 columns in the same order for the index-based reads to
        // work.
        var sql = "SELECT stop.stopId,stop.dispatchId,stop.nodeId,stop.departureTime,stop.arrivalTime,stop.deliveryTime,stop.deliveryLocation,stop.emptyBoxCollectable,stop.inspectionAllowOffsetInMinutes,stop.inspectionType,stop.slipCount,stop.boxCount,d.staffId,d.routeUuid,mpp.deliveryDate,node.nodeName,node.nodeType,node.hospitalCode,node.latitude,node.longitude,stf.staffName FROM Stop stop INNER JOIN Dispatch d ON stop.dispatchId=d.dispatchId INNER JOIN MpPlan mpp ON d.planId=mpp.planId LEFT OUTER JOIN Node node ON stop.nodeId=node.nodeId LEFT OUTER JOIN Staff stf ON d.staffId=stf.staffId"
        if (filter != null) {
            val builder = StringBuilder("SELECT stop.stopId,stop.dispatchId,stop.nodeId,stop.departureTime,stop.arrivalTime,stop.deliveryTime,stop.deliveryLocation,stop.emptyBoxCollectable,stop.inspectionAllowOffsetInMinutes,stop.inspectionType,stop.slipCount,stop.boxCount,d.staffId,d.routeUuid,mpp.deliveryDate,node.nodeName,node.nodeType,node.hospitalCode,node.latitude,node.longitude,stf.staffName FROM Stop stop INNER JOIN Dispatch d ON stop.dispatchId=d.dispatchId INNER JOIN MpPlan mpp ON d.planId=mpp.planId LEFT OUTER JOIN Node node ON stop.nodeId=node.nodeId LEFT OUTER JOIN Staff stf ON d.staffId=stf.staffId")
            val builder1 = QueryBuilder(parameters, builder, true)
            filter.addWhere(builder1)
            filter.addOrders(builder)
            if (filter.range != null) {
                // Example: a range with limit 20 and offset 40 appends LIMIT 20 OFFSET 40, which
                // returns rows 41 to 60 of the ordered result.
                builder.append(" LIMIT ").append(filter.range!!.limit).append(" OFFSET ").append(filter.range!!.offset)
            }
            sql = builder.toString()
        }

        // The parameter list that QueryBuilder received is bound here, in the order its values
        // were added.
        val cursor = db.rawQuery(sql, parameters.toStringArray())
        try {
            val ret = ArrayList<Stop>()
            // moveToFirst returns false on an empty result, so the do-while body never runs and
            // ret stays empty.
            if (cursor.moveToFirst()) {
                do {
                    // A fresh Stop for each row means the list holds separate objects, not one
                    // reused instance.
                    val obj = Stop()
                    if (cursor.isNull(0)) {
                        obj._stopId = null
                    } else {
                        obj._stopId = cursor.getInt(0)
                    }
                    if (cursor.isNull(1)) {
                        obj._dispatchId = null
                    } else {
                        obj._dispatchId = cursor.getInt(1)
                    }
                    if (cursor.isNull(2)) {
                        obj._nodeId = null
                    } else {
                        obj._nodeId = cursor.getInt(2)
                    }
                    if (cursor.isNull(3)) {
                        obj._departureTime = null
                    } else {
                        obj._departureTime = cursor.getString(3)
                    }
                    if (cursor.isNull(4)) {
                        obj._arrivalTime = null
                    } else {
                        obj._arrivalTime = cursor.getString(4)
                    }
                    if (cursor.isNull(5)) {
                        obj._deliveryTime = null
                    } else {
                        obj._deliveryTime = cursor.getString(5)
                    }
                    if (cursor.isNull(6)) {
                        obj._deliveryLocation = null
                    } else {
                        obj._deliveryLocation = cursor.getString(6)
                    }
                    if (cursor.isNull(7)) {
                        obj._emptyBoxCollectable = null
                    } else {
                        obj._emptyBoxCollectable = cursor.getInt(7)
                    }
                    if (cursor.isNull(8)) {
                        obj._inspectionAllowOffsetInMinutes = null
                    } else {
                        obj._inspectionAllowOffsetInMinutes = cursor.getInt(8)
                    }
                    if (cursor.isNull(9)) {
                        obj._inspectionType = null
                    } else {
                        obj._inspectionType = cursor.getInt(9)
                    }
                    if (cursor.isNull(10)) {
                        obj._slipCount = null
                    } else {
                        obj._slipCount = cursor.getInt(10)
                    }
                    if (cursor.isNull(11)) {
                        obj._boxCount = null
                    } else {
                        obj._boxCount = cursor.getInt(11)
                    }
                    if (cursor.isNull(12)) {
                        obj._staffId = null
                    } else {
                        obj._staffId = cursor.getInt(12)
                    }
                    if (cursor.isNull(13)) {
                        obj._routeUuid = null
                    } else {
                        obj._routeUuid = cursor.getString(13)
                    }
                    if (cursor.isNull(14)) {
                        obj._deliveryDate = null
                    } else {
                        // The same ISO date parsing as in getById; one badly formatted row throws,
                        // and the rows read so far are discarded with the exception.
                        obj._deliveryDate = LocalDate.parse(cursor.getString(14))
                    }
                    if (cursor.isNull(15)) {
                        obj._nodeName = null
                    } else {
                        obj._nodeName = cursor.getString(15)
                    }
                    if (cursor.isNull(16)) {
                        obj._nodeType = null
                    } else {
                        obj._nodeType = cursor.getInt(16)
                    }
                    if (cursor.isNull(17)) {
                        obj._hospitalCode = null
                    } else {
                        obj._hospitalCode = cursor.getString(17)
                    }
                    if (cursor.isNull(18)) {
                        obj._latitude = null
                    } else {
                        obj._latitude = cursor.getDouble(18)
                    }
                    if (cursor.isNull(19)) {
                        obj._longitude = null
                    } else {
                        obj._longitude = cursor.getDouble(19)
                    }
                    if (cursor.isNull(20)) {
                        obj._staffName = null
                    } else {
                        obj._staffName = cursor.getString(20)
                    }
                    ret.add(obj)
                } while (cursor.moveToNext())
            }
            // The list is returned once moveToNext reports no more rows; the finally block then
            // closes the cursor.
            return ret
        } finally {
            cursor.close()
        }
    }

    /**
     * With no filter there is no ORDER BY, and SQLite does not promise which row comes first, so
     * the Stop returned may be any one that survives the joins.
     */
    fun getSingle(db: SQLiteDatabase): Stop? {
        return (getSingle(db, null))
    }

    /**
     * Runs the same query as getAll but builds only the first row; later rows are skipped, and no
     * LIMIT 1 is added unless the filter's range supplies a limit.
     */
    fun getSingle(db: SQLiteDatabase, filter: StopFilter?): Stop? {
        val parameters = ArrayList<QueryParameter>()
        var sql = "SELECT stop.stopId,stop.dispatchId,stop.nodeId,stop.departureTime,stop.arrivalTime,stop.deliveryTime,stop.deliveryLocation,stop.emptyBoxCollectable,stop.inspectionAllowOffsetInMinutes,stop.inspectionType,stop.slipCount,stop.boxCount,d.staffId,d.routeUuid,mpp.deliveryDate,node.nodeName,node.nodeType,node.hospitalCode,node.latitude,node.longitude,stf.staffName FROM Stop stop INNER JOIN Dispatch d ON stop.dispatchId=d.dispatchId INNER JOIN MpPlan mpp ON d.planId=mpp.planId LEFT OUTER JOIN Node node ON stop.nodeId=node.nodeId LEFT OUTER JOIN Staff stf ON d.staffId=stf.staffId"
        if (filter != null) {
            val builder = StringBuilder("SELECT stop.stopId,stop.dispatchId,stop.nodeId,stop.departureTime,stop.arrivalTime,stop.deliveryTime,stop.deliveryLocation,stop.emptyBoxCollectable,stop.inspectionAllowOffsetInMinutes,stop.inspectionType,stop.slipCount,stop.boxCount,d.staffId,d.routeUuid,mpp.deliveryDate,node.nodeName,node.nodeType,node.hospitalCode,node.latitude,node.longitude,stf.staffName FROM Stop stop INNER JOIN Dispatch d ON stop.dispatchId=d.dispatchId INNER JOIN MpPlan mpp ON d.planId=mpp.planId LEFT OUTER JOIN Node node ON stop.nodeId=node.nodeId LEFT OUTER JOIN Staff stf ON d.staffId=stf.staffId")
            val builder1 = QueryBuilder(parameters, builder, true)
            filter.addWhere(builder1)
            filter.addOrders(builder)
            if (filter.range != null) {
                // The offset chooses which row comes first: offset 3 with a positive limit returns
                // the fourth row in the filter's order.
                builder.append(" LIMIT ").append(filter.range!!.limit).append(" OFFSET ").append(filter.range!!.offset)
            }
            sql = builder.toString()
        }

        // The query text and parameters are built the same way as in getAll, so any change to the
        // filter handling should be made in both methods.
        val cursor = db.rawQuery(sql, parameters.toStringArray())
        try {
            // An empty result, or a range whose limit is 0, leads to the null branch.
            if (cursor.moveToFirst()) {
                val obj = Stop()
                if (cursor.isNull(0)) {
                    obj._stopId = null
                } else {
                    obj._stopId = cursor.getInt(0)
                }
                if (cursor.isNull(1)) {
                    obj._dispatchId = null
                } else {
                    obj._dispatchId = cursor.getInt(1)
                }
                if (cursor.isNull(2)) {
                    obj._nodeId = null
                } else {
                    obj._nodeId = cursor.getInt(2)
                }
                if (cursor.isNull(3)) {
                    obj._departureTime = null
                } else {
                    obj._departureTime = cursor.getString(3)
                }
                if (cursor.isNull(4)) {
                    obj._arrivalTime = null
                } else {
                    obj._arrivalTime = cursor.getString(4)
                }
                if (cursor.isNull(5)) {
                    obj._deliveryTime = null
                } else {
                    obj._deliveryTime = cursor.getString(5)
                }
                if (cursor.isNull(6)) {
                    obj._deliveryLocation = null
                } else {
                    obj._deliveryLocation = cursor.getString(6)
                }
                if (cursor.isNull(7)) {
                    obj._emptyBoxCollectable = null
                } else {
                    obj._emptyBoxCollectable = cursor.getInt(7)
                }
                if (cursor.isNull(8)) {
                    obj._inspectionAllowOffsetInMinutes = null
                } else {
                    obj._inspectionAllowOffsetInMinutes = cursor.getInt(8)
                }
                if (cursor.isNull(9)) {
                    obj._inspectionType = null
                } else {
                    obj._inspectionType = cursor.getInt(9)
                }
                if (cursor.isNull(10)) {
                    obj._slipCount = null
                } else {
                    obj._slipCount = cursor.getInt(10)
                }
                if (cursor.isNull(11)) {
                    obj._boxCount = null
                } else {
                    obj._boxCount = cursor.getInt(11)
                }
                if (cursor.isNull(12)) {
                    obj._staffId = null
                } else {
                    obj._staffId = cursor.getInt(12)
                }
                if (cursor.isNull(13)) {
                    obj._routeUuid = null
                } else {
                    obj._routeUuid = cursor.getString(13)
                }
                if (cursor.isNull(14)) {
                    obj._deliveryDate = null
                } else {
                    obj._deliveryDate = LocalDate.parse(cursor.getString(14))
                }
                if (cursor.isNull(15)) {
                    obj._nodeName = null
                } else {
                    obj._nodeName = cursor.getString(15)
                }
                if (cursor.isNull(16)) {
                    obj._nodeType = null
                } else {
                    obj._nodeType = cursor.getInt(16)
                }
                if (cursor.isNull(17)) {
                    obj._hospitalCode = null
                } else {
                    obj._hospitalCode = cursor.getString(17)
                }
                if (cursor.isNull(18)) {
                    obj._latitude = null
                } else {
                    obj._latitude = cursor.getDouble(18)
                }
                if (cursor.isNull(19)) {
                    obj._longitude = null
                } else {
                    obj._longitude = cursor.getDouble(19)
                }
                if (cursor.isNull(20)) {
                    obj._staffName = null
                } else {
                    obj._staffName = cursor.getString(20)
                }
                return obj
            } else {
                return null
            }
        } finally {
            // Closed after the Stop is built, so the returned object holds plain values copied out
            // of the cursor.
            cursor.close()
        }
    }

}
