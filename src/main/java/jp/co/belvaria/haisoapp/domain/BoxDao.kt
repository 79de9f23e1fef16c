/*
 * Maps rows of the Box table to Box objects and back, using a SQLiteDatabase the caller passes in.
 * insert binds the ten Box fields to a compiled INSERT. The readers select the same ten columns in
 * a fixed order and read them back by cursor index, so the SQL column lists and the indexes 0–9
 * must stay in step. Filtered reads let BoxFilter add WHERE and ORDER BY text through a
 * QueryBuilder, and then append LIMIT/OFFSET from filter.range. Every method closes its statement
 * or cursor in a finally block and opens no transaction of its own.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase

/**
 * Holds no fields, so every call depends only on the database and arguments it receives.
 */
object BoxDao {
    /**
     * データを挿入します。
     */
    fun insert(db: SQLiteDatabase, obj: Box): Int {
        // The ten placeholders follow the column list order, and SQLiteStatement bind indexes
        // start at 1, so bind index n fills the n-th listed column.
        val statement =
            db.compileStatement("INSERT INTO Box(boxId,slipId,boxNo,itemType1,itemType2,itemType3,itemType4,itemType5,itemType6,itemType7) VALUES(?,?,?,?,?,?,?,?,?,?)")
        try {
            // Each nullable Int field is widened to Long for bindLong, and a null field is bound
            // as SQL NULL.
            val boxId = obj._boxId
            if (boxId != null) {
                statement.bindLong(1, boxId.toLong())
            } else {
                statement.bindNull(1)
            }
            val slipId = obj._slipId
            if (slipId != null) {
                statement.bindLong(2, slipId.toLong())
            } else {
                statement.bindNull(2)
            }
            val boxNo = obj._boxNo
            if (boxNo != null) {
                // boxNo is the only text column, so it alone uses bindString.
                statement.bindString(3, boxNo)
            } else {
                statement.bindNull(3)
            }
            val itemType1 = obj._itemType1
            if (itemType1 != null) {
                statement.bindLong(4, itemType1.toLong())
            } else {
                statement.bindNull(4)
            }
            val itemType2 = obj._itemType2
            if (itemType2 != null) {
                statement.bindLong(5, itemType2.toLong())
            } else {
                statement.bindNull(5)
            }
            val itemType3 = obj._itemType3
            if (itemType3 != null) {
                statement.bindLong(6, itemType3.toLong())
            } else {
                statement.bindNull(6)
            }
            val itemType4 = obj._itemType4
            if (itemType4 != null) {
                statement.bindLong(7, itemType4.toLong())
            } else {
                statement.bindNull(7)
            }
            val itemType5 = obj._itemType5
            if (itemType5 != null) {
                statement.bindLong(8, itemType5.toLong())
            } else {
                statement.bindNull(8)
            }
            val itemType6 = obj._itemType6
            if (itemType6 != null) {
                statement.bindLong(9, itemType6.toLong())
            } else {
                statement.bindNull(9)
            }
            val itemType7 = obj._itemType7
            if (itemType7 != null) {
                statement.bindLong(10, itemType7.toLong())
            } else {
                statement.bindNull(10)
            }
            // Returns the affected-row count from the statement rather than a row id. A failed
            // insert surfaces as an exception after finally has run.
            return statement.executeUpdateDelete()
        } finally {
            // Runs even when a bind or execute throws, so the compiled statement is always
            // released.
            statement.close()
        }
    }

    /**
     * データを取得します。
     */
    fun getById(db: SQLiteDatabase, boxId: Int?): Box? {
        // rawQuery only accepts String arguments, so the typed parameter is turned into a string
        // array before binding.
        val parameters = ArrayList<QueryParameter>()
        parameters.add(QueryParameter(boxId, java.sql.Types.INTEGER))
        val sql =
            "SELECT box.boxId,box.slipId,box.boxNo,box.itemType1,box.itemType2,box.itemType3,box.itemType4,box.itemType5,box.itemType6,box.itemType7 FROM Box box WHERE box.boxId=?"
        val cursor = db.rawQuery(sql, parameters.toStringArray())
        try {
            // A missing id gives null. If several rows share the id, only the first one is mapped.
            return if (!cursor.moveToFirst()) {
                null
            } else {
                val obj = Box()
                // isNull is checked before getInt because a NULL column read with getInt gives 0.
                // The check keeps a stored NULL apart from a real 0.
                obj._boxId = if (cursor.isNull(0)) {
                    null
                } else {
                    cursor.getInt(0)
                }
                obj._slipId = if (cursor.isNull(1)) {
                    null
                } else {
                    cursor.getInt(1)
                }
                obj._boxNo = if (cursor.isNull(2)) {
                    null
                } else {
                    cursor.getString(2)
                }
                obj._itemType1 = if (cursor.isNull(3)) {
                    null
                } else {
                    cursor.getInt(3)
                }
                obj._itemType2 = if (cursor.isNull(4)) {
                    null
                } else {
                    cursor.getInt(4)
                }
                obj._itemType3 = if (cursor.isNull(5)) {
                    null
                } else {
                    cursor.getInt(5)
                }
                obj._itemType4 = if (cursor.isNull(6)) {
                    null
                } else {
                    cursor.getInt(6)
                }
                obj._itemType5 = if (cursor.isNull(7)) {
                    null
                } else {
                    cursor.getInt(7)
                }
                obj._itemType6 = if (cursor.isNull(8)) {
                    null
                } else {
                    cursor.getInt(8)
                }
                obj._itemType7 = if (cursor.isNull(9)) {
                    null
                } else {
                    cursor.getInt(9)
                }
                obj
            }
        } finally {
            // Closes the cursor on every path, including the null return and exceptions.
            cursor.close()
        }
    }

    /**
     * データの件数を取得します。
     */
    fun getCount(db: SQLiteDatabase): Int? {
        // A null filter selects the plain count over the whole table.
        return getCount(db, null)
    }

    /**
     * データの件数を取得します。
     */
    fun getCount(db: SQLiteDatabase, filter: BoxFilter?): Int? {
        val parameters = ArrayList<QueryParameter>()
        val sql = if (filter != null) {
            val builder = StringBuilder("SELECT count(*) FROM Box box")
            // The QueryBuilder wraps the shared parameter list and SQL builder, so whatever
            // filter.addWhere appends goes into the same SQL string and arguments that rawQuery
            // receives.
            val builder2 = QueryBuilder(parameters, builder, true)
            filter.addWhere(builder2)
            // Ordering a one-row count does not change its value, but the clause is still appended
            // when the filter has one.
            filter.addOrders(builder)
            val range = filter.range
            // count(*) yields a single row, so LIMIT does not cap the count, and the offset stays 0
            // so that row is not skipped.
            if (range != null) {
                builder.append(" LIMIT ").append(range.limit)
                builder.append(" OFFSET ").append(0)
            }
            builder.toString()
        } else {
            "SELECT count(*) FROM Box box"
        }
        val cursor = db.rawQuery(sql, parameters.toStringArray())
        try {
            // Both null branches can be reached. For example, a range with limit 0 makes "LIMIT 0
            // OFFSET 0" return no row, so this yields null instead of 0.
            return if (!cursor.moveToFirst()) {
                null
            } else if (cursor.isNull(0)) {
                null
            } else {
                cursor.getInt(0)
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * 全データを取得します。
     */
    fun getAll(db: SQLiteDatabase): List<Box> {
        // Delegates with a null filter, which reads every row in SQLite's default order.
        return getAll(db, null)
    }

    /**
     * 全データを取得します。
     */
    fun getAll(db: SQLiteDatabase, filter: BoxFilter?): List<Box> {
        val parameters = ArrayList<QueryParameter>()
        // Without a filter no parameters are added, so rawQuery receives an empty argument array.
        val sql = if (filter != null) {
            val builder =
                StringBuilder("SELECT box.boxId,box.slipId,box.boxNo,box.itemType1,box.itemType2,box.itemType3,box.itemType4,box.itemType5,box.itemType6,box.itemType7 FROM Box box")
            val builder2 = QueryBuilder(parameters, builder, true)
            filter.addWhere(builder2)
            filter.addOrders(builder)
            val range = filter.range
            // LIMIT and OFFSET come after ORDER BY, as SQL requires. With limit 20 and offset 40,
            // rows 41 to 60 of the ordered result are returned.
            if (range != null) {
                builder.append(" LIMIT ").append(range.limit)
                builder.append(" OFFSET ").append(range.offset)
            }
            builder.toString()
        } else {
            "SELECT box.boxId,box.slipId,box.boxNo,box.itemType1,box.itemType2,box.itemType3,box.itemType4,box.itemType5,box.itemType6,box.itemType7 FROM Box box"
        }
        val cursor = db.rawQuery(sql, parameters.toStringArray())
        try {
            // An empty result gives an empty list, never null.
            val ret = ArrayList<Box>()
            if (cursor.moveToFirst()) {
                // do-while is used because moveToFirst has already placed the cursor on the first
                // row, which must be mapped before advancing.
                do {
                    val obj = Box()
                    obj._boxId = if (cursor.isNull(0)) {
                        null
                    } else {
                        cursor.getInt(0)
                    }
                    obj._slipId = if (cursor.isNull(1)) {
                        null
                    } else {
                        cursor.getInt(1)
                    }
                    obj._boxNo = if (cursor.isNull(2)) {
                        null
                    } else {
                        cursor.getString(2)
                    }
                    obj._itemType1 = if (cursor.isNull(3)) {
                        null
                    } else {
                        cursor.getInt(3)
                    }
                    obj._itemType2 = if (cursor.isNull(4)) {
                        null
                    } else {
                        cursor.getInt(4)
                    }
                    obj._itemType3 = if (cursor.isNull(5)) {
                        null
                    } else {
                        cursor.getInt(5)
                    }
                    obj._itemType4 = if (cursor.isNull(6)) {
                        null
                    } else {
                        cursor.getInt(6)
                    }
                    obj._itemType5 = if (cursor.isNull(7)) {
                        null
                    } else {
                        cursor.getInt(7)
                    }
                    obj._itemType6 = if (cursor.isNull(8)) {
                        null
                    } else {
                        cursor.getInt(8)
                    }
                    obj._itemType7 = if (cursor.isNull(9)) {
                        null
                    } else {
                        cursor.getInt(9)
                    }
                    // A new Box is created for each row, so the list entries share no state.
                    ret.add(obj)
                } while (cursor.moveToNext())
            }
            return ret
        } finally {
            // The cursor is closed even if mapping a row throws partway through the list.
            cursor.close()
        }
    }

    /**
     * 一件を取得します。
     */
    fun getSingle(db: SQLiteDatabase): Box? {
        // Without a filter, the result is whichever row SQLite returns first, which depends on
        // table order.
        return getSingle(db, null)
    }

    /**
     * 一件を取得します。
     */
    fun getSingle(db: SQLiteDatabase, filter: BoxFilter?): Box? {
        val parameters = ArrayList<QueryParameter>()
        val sql = if (filter != null) {
            val builder =
                StringBuilder("SELECT box.boxId,box.slipId,box.boxNo,box.itemType1,box.itemType2,box.itemType3,box.itemType4,box.itemType5,box.itemType6,box.itemType7 FROM Box box")
            val builder2 = QueryBuilder(parameters, builder, true)
            filter.addWhere(builder2)
            filter.addOrders(builder)
            val range = filter.range
            // Here the offset is honoured, unlike in getCount. With offset 3 and any limit of at
            // least 1, the fourth matching row is returned.
            if (range != null) {
                builder.append(" LIMIT ").append(range.limit)
                builder.append(" OFFSET ").append(range.offset)
            }
            builder.toString()
        } else {
            "SELECT box.boxId,box.slipId,box.boxNo,box.itemType1,box.itemType2,box.itemType3,box.itemType4,box.itemType5,box.itemType6,box.itemType7 FROM Box box"
        }
        val cursor = db.rawQuery(sql, parameters.toStringArray())
        try {
            // The query is not limited to one row unless the filter's range limits it. Any rows
            // after the first are read past and ignored.
            return if (!cursor.moveToFirst()) {
                null
            } else {
                val obj = Box()
                obj._boxId = if (cursor.isNull(0)) {
                    null
                } else {
                    cursor.getInt(0)
                }
                obj._slipId = if (cursor.isNull(1)) {
                    null
                } else {
                    cursor.getInt(1)
                }
                obj._boxNo = if (cursor.isNull(2)) {
                    null
                } else {
                    cursor.getString(2)
                }
                obj._itemType1 = if (cursor.isNull(3)) {
                    null
                } else {
                    cursor.getInt(3)
                }
                obj._itemType2 = if (cursor.isNull(4)) {
                    null
                } else {
                    cursor.getInt(4)
                }
                obj._itemType3 = if (cursor.isNull(5)) {
                    null
                } else {
                    cursor.getInt(5)
                }
                obj._itemType4 = if (cursor.isNull(6)) {
                    null
                } else {
                    cursor.getInt(6)
                }
                obj._itemType5 = if (cursor.isNull(7)) {
                    null
                } else {
                    cursor.getInt(7)
                }
                obj._itemType6 = if (cursor.isNull(8)) {
                    null
                } else {
                    cursor.getInt(8)
                }
                obj._itemType7 = if (cursor.isNull(9)) {
                    null
                } else {
                    cursor.getInt(9)
                }
                obj
            }
        } finally {
            // Released on every path, as in the other readers.
            cursor.close()
        }
    }
}
