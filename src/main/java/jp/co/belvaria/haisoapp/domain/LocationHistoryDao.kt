/*
 * Maps LocationHistory objects to and from the LocationHistory SQLite table through whatever open
 * database each method is given. Writes bind values by position from the object's underscore
 * fields: fixAt becomes its text form and provider its stored Int. Reads fill a fresh object
 * column by column, in the order of the SELECT list. The three filtered queries share one pattern:
 * a filter, when given, appends its WHERE clause and parameters to a StringBuilder, then its
 * ordering, then an optional LIMIT/OFFSET, before rawQuery runs. No method opens or closes the
 * database or a transaction, and statements and cursors are closed by use.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase

import java.sql.Types

import kotlinx.datetime.LocalDateTime

public object LocationHistoryDao {
    public fun insert(db: SQLiteDatabase, obj: LocationHistory): Int {
        var result = 0
        // locationHistoryId is not in the column list, so the table supplies it, and the order of
        // the bind calls below must match these five placeholders.
        db.compileStatement("INSERT INTO LocationHistory(staffId,fixAt,latitude,longitude,provider) VALUES(?,?,?,?,?)").use { statement ->
            var index = 0;
            statement.apply {
                // Placeholders are numbered from 1, so index is raised before each bind. A null
                // field binds SQL NULL rather than being skipped, which keeps the later positions
                // aligned.
                index += 1
                val _staffId = obj._staffId
                if (_staffId != null) {
                    bindLong(index, _staffId.toLong())
                } else {
                    bindNull(index)
                }
                index += 1
                val _fixAt = obj._fixAt
                if (_fixAt != null) {
                    // Stored as the ISO-8601 text from LocalDateTime.toString(), which getById,
                    // getAll and getSingle read back with LocalDateTime.parse.
                    bindString(index, _fixAt.toString())
                } else {
                    bindNull(index)
                }
                index += 1
                val _latitude = obj._latitude
                if (_latitude != null) {
                    bindDouble(index, _latitude)
                } else {
                    bindNull(index)
                }
                index += 1
                val _longitude = obj._longitude
                if (_longitude != null) {
                    bindDouble(index, _longitude)
                } else {
                    bindNull(index)
                }
                index += 1
                val _provider = obj._provider
                if (_provider != null) {
                    bindLong(index, _provider.toLong())
                } else {
                    bindNull(index)
                }
            }
            result = statement.executeUpdateDelete()
        }

        // Reads the rowid of the latest insert on this connection and stores it as obj's id, so
        // after the call obj can be passed to update or delete. No other insert may run on the
        // same connection between the statement above and this query.
        db.rawQuery("SELECT last_insert_rowid()", null).use { cursor ->
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) {
                    obj._locationHistoryId = null
                } else {
                    obj._locationHistoryId = cursor.getLong(0)
                }
            }
        }

        return result
    }

    public fun update(db: SQLiteDatabase, obj: LocationHistory): Int {
        // Every column is rewritten from obj, including nulls, so an object that is only partly
        // filled clears the columns it leaves null. The id is bound last, for the WHERE
        // placeholder.
        db.compileStatement("UPDATE LocationHistory SET staffId=?,fixAt=?,latitude=?,longitude=?,provider=? WHERE locationHistoryId=?").use { statement ->
            var index = 0;
            statement.apply {
                index += 1
                val _staffId = obj._staffId
                if (_staffId != null) {
                    bindLong(index, _staffId.toLong())
                } else {
                    bindNull(index)
                }
                index += 1
                val _fixAt = obj._fixAt
                if (_fixAt != null) {
                    bindString(index, _fixAt.toString())
                } else {
                    bindNull(index)
                }
                index += 1
                val _latitude = obj._latitude
                if (_latitude != null) {
                    bindDouble(index, _latitude)
                } else {
                    bindNull(index)
                }
                index += 1
                val _longitude = obj._longitude
                if (_longitude != null) {
                    bindDouble(index, _longitude)
                } else {
                    bindNull(index)
                }
                index += 1
                val _provider = obj._provider
                if (_provider != null) {
                    bindLong(index, _provider.toLong())
                } else {
                    bindNull(index)
                }
                index += 1
                val _locationHistoryId = obj._locationHistoryId
                // With a null id the clause becomes locationHistoryId=NULL, which SQL never treats
                // as true, so no row changes and 0 is returned.
                if (_locationHistoryId != null) {
                    bindLong(index, _locationHistoryId.toLong())
                } else {
                    bindNull(index)
                }
            }
            return statement.executeUpdateDelete()
        }
    }

    public fun delete(db: SQLiteDatabase, locationHistoryId: Long?): Int {
        db.compileStatement("DELETE FROM LocationHistory WHERE locationHistoryId=?").use { statement ->
            var index = 0;
            statement.apply {
                index += 1
                // As in update, a null id matches no row, so nothing is deleted and the result is
                // 0.
                if (locationHistoryId != null) {
                    bindLong(index, locationHistoryId.toLong())
                } else {
                    bindNull(index)
                }
            }
            return statement.executeUpdateDelete()
        }
    }

    public fun getById(db: SQLiteDatabase, locationHistoryId: Long?): LocationHistory? {
        val params = ArrayList<QueryParameter>()
        // The id goes through QueryParameter and toStringArray because rawQuery takes its
        // arguments only as strings.
        params.add(QueryParameter(locationHistoryId, Types.BIGINT))
        db.rawQuery("SELECT lh.locationHistoryId,lh.staffId,lh.fixAt,lh.latitude,lh.longitude,lh.provider FROM LocationHistory lh WHERE lh.locationHistoryId=?", params.toStringArray()).use { cursor ->
            if (cursor.moveToFirst()) {
                val obj = LocationHistory()

                if (cursor.isNull(0)) {
                    obj._locationHistoryId = null
                } else {
                    obj._locationHistoryId = cursor.getLong(0)
                }

                if (cursor.isNull(1)) {
                    obj._staffId = null
                } else {
                    obj._staffId = cursor.getInt(1)
                }

                // The text must be in a form LocalDateTime.parse accepts, otherwise parse throws.
                // The text written by insert and update meets this.
                if (cursor.isNull(2)) {
                    obj._fixAt = null
                } else {
                    val _fixAt = cursor.getString(2)
                    obj._fixAt = LocalDateTime.parse(_fixAt)
                }

                if (cursor.isNull(3)) {
                    obj._latitude = null
                } else {
                    obj._latitude = cursor.getDouble(3)
                }

                if (cursor.isNull(4)) {
                    obj._longitude = null
                } else {
                    obj._longitude = cursor.getDouble(4)
                }

                if (cursor.isNull(5)) {
                    obj._provider = null
                } else {
                    obj._provider = cursor.getInt(5)
                }

                return obj
            } else {
                return null
            }
        }
    }

    @JvmOverloads
    public fun getCount(db: SQLiteDatabase, filter: LocationHistoryFilter?=null): Int? {
        val params = ArrayList<QueryParameter>()
        // Counts the rows the filter selects, with no filter meaning every row in the table.
        var q = "SELECT count(*) FROM LocationHistory lh"
        if (filter != null) {
            val builder = java.lang.StringBuilder(q)
            // The filter appends its WHERE text to builder and its values to params in the same
            // order, so the placeholders and the arguments given to rawQuery line up.
            filter.addWhere(query = QueryBuilder(params, builder, true))
            filter.addOrders(builder)
            val range = filter.range
            if (range != null) {
                builder.append(" LIMIT ")
                builder.append(range.limit)
                builder.append(" OFFSET ")
                // Here the offset is written as 0 rather than range.offset. The LIMIT applies to
                // the single count row, so a range with limit 0 returns no row and the method
                // returns null.
                builder.append(0)
            }
            q = builder.toString()
        }
        // Returns null either when the query gives no row or when the count column is null.
        db.rawQuery(q, params.toStringArray()).use { cursor ->
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    return cursor.getInt(0)
                } else {
                    return null
                }
            } else {
                return null
            }
        }
    }

    @JvmOverloads
    public fun getAll(db: SQLiteDatabase, filter: LocationHistoryFilter?=null): List<LocationHistory> {
        val params = ArrayList<QueryParameter>()
        var q = "SELECT lh.locationHistoryId,lh.staffId,lh.fixAt,lh.latitude,lh.longitude,lh.provider FROM LocationHistory lh"
        if (filter != null) {
            val builder = StringBuilder(q)
            filter.addWhere(query = QueryBuilder(params, builder, true))
            filter.addOrders(builder)
            val range = filter.range
            if (range != null) {
                builder.append(" LIMIT ")
                builder.append(range.limit)
                builder.append(" OFFSET ")
                builder.append(range.offset)
            }
            q = builder.toString()
        }
        db.rawQuery(q, params.toStringArray()).use { cursor ->
            val result = mutableListOf<LocationHistory>()
            // moveToFirst guards the do-while, so an empty result returns an empty list instead of
            // reading a row that does not exist.
            if (cursor.moveToFirst()) {
                do {
                    val obj = LocationHistory()
                    // Column indexes 0 to 5 follow the SELECT list. The same mapping is repeated
                    // in getById and getSingle, so all three must change together.
                    if (cursor.isNull(0)) {
                        obj._locationHistoryId = null
                    } else {
                        obj._locationHistoryId = cursor.getLong(0)
                    }

                    if (cursor.isNull(1)) {
                        obj._staffId = null
                    } else {
                        obj._staffId = cursor.getInt(1)
                    }

                    if (cursor.isNull(2)) {
                        obj._fixAt = null
                    } else {
                        val _fixAt = cursor.getString(2)
                        obj._fixAt = LocalDateTime.parse(_fixAt)
                    }

                    if (cursor.isNull(3)) {
                        obj._latitude = null
                    } else {
                        obj._latitude = cursor.getDouble(3)
                    }

                    if (cursor.isNull(4)) {
                        obj._longitude = null
                    } else {
                        obj._longitude = cursor.getDouble(4)
                    }

                    if (cursor.isNull(5)) {
                        obj._provider = null
                    } else {
                        obj._provider = cursor.getInt(5)
                    }

                    result.add(obj)
                } while (cursor.moveToNext())
            }
            return result
        }
    }

    @JvmOverloads
    public fun getSingle(db: SQLiteDatabase, filter: LocationHistoryFilter?=null): LocationHistory? {
        val params = ArrayList<QueryParameter>()
        var q = "SELECT lh.locationHistoryId,lh.staffId,lh.fixAt,lh.latitude,lh.longitude,lh.provider FROM LocationHistory lh"
        if (filter != null) {
            val builder = java.lang.StringBuilder(q)
            filter.addWhere(query = QueryBuilder(params, builder, true))
            filter.addOrders(builder)
            val range = filter.range
            if (range != null) {
                builder.append(" LIMIT ")
                builder.append(range.limit)
                builder.append(" OFFSET ")
                builder.append(range.offset)
            }
            q = builder.toString()
        }
        db.rawQuery(q, params.toStringArray()).use { cursor ->
            if (cursor.moveToFirst()) {
                val obj = LocationHistory()
                if (cursor.isNull(0)) {
                    obj._locationHistoryId = null
                } else {
                    obj._locationHistoryId = cursor.getLong(0)
                }

                if (cursor.isNull(1)) {
                    obj._staffId = null
                } else {
                    obj._staffId = cursor.getInt(1)
                }

                if (cursor.isNull(2)) {
                    obj._fixAt = null
                } else {
                    val _fixAt = cursor.getString(2)
                    obj._fixAt = LocalDateTime.parse(_fixAt)
                }

                if (cursor.isNull(3)) {
                    obj._latitude = null
                } else {
                    obj._latitude = cursor.getDouble(3)
                }

                if (cursor.isNull(4)) {
                    obj._longitude = null
                } else {
                    obj._longitude = cursor.getDouble(4)
                }

                if (cursor.isNull(5)) {
                    obj._provider = null
                } else {
                    obj._provider = cursor.getInt(5)
                }

                return obj
            } else {
                return null
            }
        }
    }
}
