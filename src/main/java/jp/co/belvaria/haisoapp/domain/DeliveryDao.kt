/*
 * Reads and writes Delivery rows in SQLite. Insert and delete run compiled statements with
 * positional bindings. Every read runs the same join of Delivery with DeliveryEvent and copies the
 * nine selected columns into Delivery objects by position. An optional DeliveryFilter extends a
 * read in a fixed order: WHERE terms through a QueryBuilder that also collects the bound
 * parameters, then ORDER BY, then LIMIT/OFFSET. Each statement and cursor is closed in a finally
 * block, and the database handle stays open for the caller.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

object DeliveryDao {
	/**
	 * Writes five columns of obj and returns the affected row count. deliveryId is not in the
	 * column list, so its value is left to the table definition.
	 */
	fun insert(db: SQLiteDatabase, obj: Delivery): Int {
		val _stmt = db.compileStatement("INSERT INTO Delivery(deliveryEventId,slipNo,deliveryLocation,recipientName,collectedBoxCount) VALUES(?,?,?,?,?)")
		try {
			// SQLite bind positions start at 1, so the index is incremented before each bind. A
			// null field binds SQL NULL instead of being skipped, which keeps later positions
			// aligned.
			var bindIndex = 0
			bindIndex++
			obj._deliveryEventId?.let { _stmt.bindLong(bindIndex,it.toLong()) } ?: _stmt.bindNull(bindIndex)
			bindIndex++
			obj._slipNo?.let { _stmt.bindString(bindIndex,it) } ?: _stmt.bindNull(bindIndex)
			bindIndex++
			obj._deliveryLocation?.let { _stmt.bindString(bindIndex,it) } ?: _stmt.bindNull(bindIndex)
			bindIndex++
			obj._recipientName?.let { _stmt.bindString(bindIndex,it) } ?: _stmt.bindNull(bindIndex)
			bindIndex++
			obj._collectedBoxCount?.let { _stmt.bindLong(bindIndex,it.toLong()) } ?: _stmt.bindNull(bindIndex)
			// For a successful single-row insert this returns 1.
			return _stmt.executeUpdateDelete()
		}
		finally {
			_stmt.close()
		}
	}

	/**
	 * A null deliveryId binds NULL, and deliveryId=NULL is never true in SQL, so nothing is
	 * deleted and 0 is returned.
	 */
	fun delete(db: SQLiteDatabase, deliveryId: Int?): Int {
		val _stmt = db.compileStatement("DELETE FROM Delivery WHERE deliveryId=?")
		try {
			var bindIndex = 0
			bindIndex++
			deliveryId?.let { _stmt.bindLong(bindIndex,it.toLong()) } ?: _stmt.bindNull(bindIndex)
			return _stmt.executeUpdateDelete()
		}
		finally {
			_stmt.close()
		}
	}

	/**
	 * Returns null when no row matches, including when the Delivery row exists but its
	 * DeliveryEvent row is missing, because the join is an INNER JOIN.
	 */
	fun getById(db: SQLiteDatabase, deliveryId: Int?): Delivery? {
		val queryParameters = ArrayList<QueryParameter>()
		queryParameters.add(QueryParameter(deliveryId, java.sql.Types.INTEGER))
		val query = "SELECT del.deliveryEventId,del.slipNo,del.deliveryLocation,del.recipientName,del.collectedBoxCount,de.deliveryDate,de.nodeId,de.staffId,de.occurAt FROM Delivery del INNER JOIN DeliveryEvent de ON del.deliveryEventId=de.deliveryEventId WHERE del.deliveryId=?"
		val cursor = db.rawQuery(query, queryParameters.toStringArray())
		var _result: Delivery? = null
		try {
			// Only the first row is read, even if several rows match.
			if(cursor.moveToFirst()){
				_result = Delivery()
				// Column positions must follow the SELECT list exactly: index 0 is deliveryEventId
				// and index 8 is occurAt. Reordering the query without reordering these reads
				// would put values into the wrong fields.
				var _columnIndex = 0
				_result._deliveryEventId = if(cursor.isNull(_columnIndex)) null else cursor.getInt(_columnIndex)
				_columnIndex++
				_result._slipNo = if(cursor.isNull(_columnIndex)) null else cursor.getString(_columnIndex)
				_columnIndex++
				_result._deliveryLocation = if(cursor.isNull(_columnIndex)) null else cursor.getString(_columnIndex)
				_columnIndex++
				_result._recipientName = if(cursor.isNull(_columnIndex)) null else cursor.getString(_columnIndex)
				_columnIndex++
				_result._collectedBoxCount = if(cursor.isNull(_columnIndex)) null else cursor.getInt(_columnIndex)
				_columnIndex++
				_result._deliveryDate = if(cursor.isNull(_columnIndex)) null else LocalDate.parse(cursor.getString(_columnIndex))
				_columnIndex++
				_result._nodeId = if(cursor.isNull(_columnIndex)) null else cursor.getInt(_columnIndex)
				_columnIndex++
				_result._staffId = if(cursor.isNull(_columnIndex)) null else cursor.getInt(_columnIndex)
				_columnIndex++
				_result._occurAt = if(cursor.isNull(_columnIndex)) null else LocalDateTime.parse(cursor.getString(_columnIndex))
			}
		}
		finally {
			cursor.close()
		}
		return _result
	}

	/**
	 * Counts every joined row with no filter applied.
	 */
	fun getCount(db: SQLiteDatabase): Int? {
		return getCount(db, null)
	}

	/**
	 * The offset is not applied, as it would skip the single count row. ORDER BY
	 * and LIMIT do not change the count itself.
	 */
	fun getCount(db: SQLiteDatabase, filter: DeliveryFilter?): Int? {
		val queryParameters = ArrayList<QueryParameter>()
		var query = "SELECT count(*) FROM Delivery del INNER JOIN DeliveryEvent de ON del.deliveryEventId=de.deliveryEventId"
		// Without a filter, the bare count query runs with an empty parameter list.
		if(filter != null){
			val sb = StringBuilder(query)
			filter.addWhere(QueryBuilder(queryParameters,sb, true))
			filter.addOrders(sb)
			val range = filter.range
			// A limit of 0 makes the query return no row at all, so moveToFirst fails and the
			// method returns null instead of 0.
			if(range != null){
				// For example, limit 20 appends " LIMIT 20 OFFSET 0".
				sb.append(" LIMIT ")
				sb.append(range.limit)
				sb.append(" OFFSET ")
				sb.append(0)
			}
			query = sb.toString()
		}
		val cursor = db.rawQuery(query, queryParameters.toStringArray())
		var _result: Int? = null
		try {
			if(cursor.moveToFirst()){
				// count(*) always yields a number. The null check only guards the column read.
				_result = if(cursor.isNull(0)) null else cursor.getInt(0)
			}
		}
		finally {
			cursor.close()
		}
		return _result
	}

	/**
	 * Applies the same filter steps as getCount, but here the range offset is used, so the filter
	 * can page through results.
	 */
	fun getAll(db: SQLiteDatabase, filter: DeliveryFilter?): List<Delivery> {
		val queryParameters = ArrayList<QueryParameter>()
		var query = "SELECT del.deliveryEventId,del.slipNo,del.deliveryLocation,del.recipientName,del.collectedBoxCount,de.deliveryDate,de.nodeId,de.staffId,de.occurAt FROM Delivery del INNER JOIN DeliveryEvent de ON del.deliveryEventId=de.deliveryEventId"
		if(filter != null){
			val sb = StringBuilder(query)
			filter.addWhere(QueryBuilder(queryParameters,sb, true))
			filter.addOrders(sb)
			val range = filter.range
			if(range != null){
				sb.append(" LIMIT ")
				sb.append(range.limit)
				sb.append(" OFFSET ")
				sb.append(range.offset)
			}
			query = sb.toString()
		}
		// The parameters were gathered by addWhere in the same order as the placeholders it
		// appended to the query text.
		val cursor = db.rawQuery(query, queryParameters.toStringArray())
		var _result: List<Delivery>
		try {
			// The list is created before any row is read, so a query with no results returns an
			// empty list, never null.
			_result = ArrayList<Delivery>()
			// moveToFirst already positions the cursor on row one. The do-while therefore reads
			// that row before moveToNext advances.
			if(cursor.moveToFirst()){
				do{
					val _item = Delivery()
					var _columnIndex = 0
					_item._deliveryEventId = if(cursor.isNull(_columnIndex)) null else cursor.getInt(_columnIndex)
					_columnIndex++
					_item._slipNo = if(cursor.isNull(_columnIndex)) null else cursor.getString(_columnIndex)
					_columnIndex++
					_item._deliveryLocation = if(cursor.isNull(_columnIndex)) null else cursor.getString(_columnIndex)
					_columnIndex++
					_item._recipientName = if(cursor.isNull(_columnIndex)) null else cursor.getString(_columnIndex)
					_columnIndex++
					_item._collectedBoxCount = if(cursor.isNull(_columnIndex)) null else cursor.getInt(_columnIndex)
					_columnIndex++
					_item._deliveryDate = if(cursor.isNull(_columnIndex)) null else LocalDate.parse(cursor.getString(_columnIndex))
					_columnIndex++
					_item._nodeId = if(cursor.isNull(_columnIndex)) null else cursor.getInt(_columnIndex)
					_columnIndex++
					_item._staffId = if(cursor.isNull(_columnIndex)) null else cursor.getInt(_columnIndex)
					_columnIndex++
					_item._occurAt = if(cursor.isNull(_columnIndex)) null else LocalDateTime.parse(cursor.getString(_columnIndex))
					_result.add(_item)
				}
				while(cursor.moveToNext())
			}
		}
		finally {
			cursor.close()
		}
		// Rows keep the order set by the filter's ORDER BY. Without one, SQLite makes no promise
		// about row order.
		return _result
	}

	fun getAll(db: SQLiteDatabase): List<Delivery> {
		return getAll(db, null)
	}

	/**
	 * With no filter and no ORDER BY, which joined row comes first is up to SQLite.
	 */
	fun getSingle(db: SQLiteDatabase): Delivery? {
		return getSingle(db, null)
	}

	/**
	 * Builds the same query as getAll but maps only the first row. Any rows after the first,
	 * including rows within the filter's limit, are ignored.
	 */
	fun getSingle(db: SQLiteDatabase, filter: DeliveryFilter?): Delivery? {
		val queryParameters = ArrayList<QueryParameter>()
		var query = "SELECT del.deliveryEventId,del.slipNo,del.deliveryLocation,del.recipientName,del.collectedBoxCount,de.deliveryDate,de.nodeId,de.staffId,de.occurAt FROM Delivery del INNER JOIN DeliveryEvent de ON del.deliveryEventId=de.deliveryEventId"
		if(filter != null){
			val sb = StringBuilder(query)
			filter.addWhere(QueryBuilder(queryParameters,sb, true))
			filter.addOrders(sb)
			val range = filter.range
			if(range != null){
				sb.append(" LIMIT ")
				sb.append(range.limit)
				sb.append(" OFFSET ")
				sb.append(range.offset)
			}
			query = sb.toString()
		}
		val cursor = db.rawQuery(query, queryParameters.toStringArray())
		var _result: Delivery? = null
		try {
			if(cursor.moveToFirst()){
				_result = Delivery()
				var _columnIndex = 0
				_result._deliveryEventId = if(cursor.isNull(_columnIndex)) null else cursor.getInt(_columnIndex)
				_columnIndex++
				_result._slipNo = if(cursor.isNull(_columnIndex)) null else cursor.getString(_columnIndex)
				_columnIndex++
				_result._deliveryLocation = if(cursor.isNull(_columnIndex)) null else cursor.getString(_columnIndex)
				_columnIndex++
				_result._recipientName = if(cursor.isNull(_columnIndex)) null else cursor.getString(_columnIndex)
				_columnIndex++
				_result._collectedBoxCount = if(cursor.isNull(_columnIndex)) null else cursor.getInt(_columnIndex)
				_columnIndex++
				_result._deliveryDate = if(cursor.isNull(_columnIndex)) null else LocalDate.parse(cursor.getString(_columnIndex))
				_columnIndex++
				_result._nodeId = if(cursor.isNull(_columnIndex)) null else cursor.getInt(_columnIndex)
				_columnIndex++
				_result._staffId = if(cursor.isNull(_columnIndex)) null else cursor.getInt(_columnIndex)
				_columnIndex++
				_result._occurAt = if(cursor.isNull(_columnIndex)) null else LocalDateTime.parse(cursor.getString(_columnIndex))
			}
		}
		finally {
			cursor.close()
		}
		// Null means the filtered query returned no rows.
		return _result
	}
}
