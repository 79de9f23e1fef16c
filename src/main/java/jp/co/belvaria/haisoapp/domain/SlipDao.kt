/*
 * SlipDao maps Slip objects to rows of the Slip table in an Android SQLite database and back, with
 * no instance state. Writes compile one statement, bind values by position and close it in a
 * finally block. Reads build SQL in a StringBuilder, gather bound values in a QueryParameter list
 * and turn each cursor row into a Slip by reading the same eleven columns in a fixed order.
 * Overloads that take a SlipFilter let it append WHERE and ORDER BY clauses, then add LIMIT and
 * OFFSET from its range. No method opens a transaction, so grouping writes is up to the caller.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase
import kotlinx.datetime.LocalDate
import java.sql.Types

object SlipDao
{
	// データ登録
	fun insert(db: SQLiteDatabase, obj: Slip): Int
	{
		// The order of the placeholders must match bind indexes 1 to 11 below and the column order
		// that the SELECT readers expect.
		val sql = "INSERT INTO Slip(slipId,deliveryDate,shippingDate,shippingTime,shippingLocationNodeId,hospitalCode,hospitalName,hospitalNodeId,slipNo,specifiedDeliveryTimeFrom,specifiedDeliveryTimeTo) VALUES(?,?,?,?,?,?,?,?,?,?,?)"

		val stmt = db.compileStatement(sql)

		try
		{
			// Each nullable field binds its value or SQL NULL. Ids go in as longs, and dates go in
			// as LocalDate text that the readers turn back with LocalDate.parse.
			obj._slipId?.let{ stmt.bindLong(1, it.toLong()) } ?: stmt.bindNull(1)
			obj._deliveryDate?.let{ stmt.bindString(2, it.toString()) } ?: stmt.bindNull(2)
			obj._shippingDate?.let{ stmt.bindString(3, it.toString()) } ?: stmt.bindNull(3)
			obj._shippingTime?.let{ stmt.bindString(4, it) } ?: stmt.bindNull(4)
			obj._shippingLocationNodeId?.let{ stmt.bindLong(5, it.toLong()) } ?: stmt.bindNull(5)
			obj._hospitalCode?.let{ stmt.bindString(6, it) } ?: stmt.bindNull(6)
			obj._hospitalName?.let{ stmt.bindString(7, it) } ?: stmt.bindNull(7)
			obj._hospitalNodeId?.let{ stmt.bindLong(8, it.toLong()) } ?: stmt.bindNull(8)
			obj._slipNo?.let{ stmt.bindString(9, it) } ?: stmt.bindNull(9)
			obj._specifiedDeliveryTimeFrom?.let{ stmt.bindString(10, it) } ?: stmt.bindNull(10)
			obj._specifiedDeliveryTimeTo?.let{ stmt.bindString(11, it) } ?: stmt.bindNull(11)

			// This returns the changed-row count that SQLite reports, not the new row id.
			return stmt.executeUpdateDelete()
		}
		finally
		{
			// Closing in finally frees the statement even when a bind or the execute throws.
			stmt.close()
		}
	}

	// データ削除
	fun delete(db: SQLiteDatabase, slipId: Int?): Int
	{
		val sql = "DELETE FROM Slip WHERE slipId=?"

		val stmt = db.compileStatement(sql)

		try
		{
			var index = 0

			// A null slipId binds NULL, and "slipId=NULL" is never true in SQL, so nothing is
			// deleted and 0 is returned.
			index += 1; slipId?.let{ stmt.bindLong(index, it.toLong()) } ?: stmt.bindNull(index)

			return stmt.executeUpdateDelete()
		}
		finally
		{
			stmt.close()
		}
	}

	// 全件削除
	fun deleteAll(db: SQLiteDatabase): Int
	{
		val sql = "DELETE FROM Slip"

		val stmt = db.compileStatement(sql)

		try
		{
			// The result is the number of rows removed, or 0 for an empty table.
			return stmt.executeUpdateDelete()
		}
		finally
		{
			stmt.close()
		}
	}

	// IDを指定してデータ取得
	fun getById(db: SQLiteDatabase, slipId: Int?): Slip?
	{
		val sb = StringBuilder()
		val params = ArrayList<QueryParameter>()

		sb.append("SELECT slip.slipId,slip.deliveryDate,slip.shippingDate,slip.shippingTime,slip.shippingLocationNodeId,slip.hospitalCode,slip.hospitalName,slip.hospitalNodeId,slip.slipNo,slip.specifiedDeliveryTimeFrom,slip.specifiedDeliveryTimeTo FROM Slip slip WHERE slip.slipId=?")
		params.add(QueryParameter(slipId, Types.INTEGER))

		val sql = sb.toString()
		val cur = db.rawQuery(sql, params.toStringArray())

		try
		{
			// Only the first matching row is read; when no row matches, the method falls through
			// to return null.
			if(cur.moveToFirst())
			{
				val obj = Slip()

				var index = 0
				// The index walks the SELECT column list in order. The isNull checks keep a NULL
				// column null instead of letting getInt read it as 0 or passing it to
				// LocalDate.parse.
				if(cur.isNull(index)) obj._slipId = null else obj._slipId = cur.getInt(index)
				index ++
				if(cur.isNull(index)) obj._deliveryDate = null else obj._deliveryDate = LocalDate.parse(cur.getString(index))
				index ++
				if(cur.isNull(index)) obj._shippingDate = null else obj._shippingDate = LocalDate.parse(cur.getString(index))
				index ++
				if(cur.isNull(index)) obj._shippingTime = null else obj._shippingTime = cur.getString(index)
				index ++
				if(cur.isNull(index)) obj._shippingLocationNodeId = null else obj._shippingLocationNodeId = cur.getInt(index)
				index ++
				if(cur.isNull(index)) obj._hospitalCode = null else obj._hospitalCode = cur.getString(index)
				index ++
				if(cur.isNull(index)) obj._hospitalName = null else obj._hospitalName = cur.getString(index)
				index ++
				if(cur.isNull(index)) obj._hospitalNodeId = null else obj._hospitalNodeId = cur.getInt(index)
				index ++
				if(cur.isNull(index)) obj._slipNo = null else obj._slipNo = cur.getString(index)
				index ++
				if(cur.isNull(index)) obj._specifiedDeliveryTimeFrom = null else obj._specifiedDeliveryTimeFrom = cur.getString(index)
				index ++
				if(cur.isNull(index)) obj._specifiedDeliveryTimeTo = null else obj._specifiedDeliveryTimeTo = cur.getString(index)

				return obj
			}
		}
		finally
		{
			cur.close()
		}

		return null
	}

	// フィルタを指定してデータ件数を取得
	fun getCount(db: SQLiteDatabase): Int?
	{
		return getCount(db, null)
	}

	// With a filter, the count uses the same WHERE clause as getAll, so it can size the pages that
	// getAll returns.
	fun getCount(db: SQLiteDatabase, filter: SlipFilter?): Int?
	{
		val sb = StringBuilder()
		val params = ArrayList<QueryParameter>()

		if(filter != null)
		{
			sb.append("SELECT count(*) FROM Slip slip")

			filter.addWhere(QueryBuilder(params, sb, true))
			filter.addOrders(sb)

			// LIMIT applies to the single aggregate row, so the count is not capped by
			// range.limit: a limit of 10 over 50 matching rows still yields 50. A limit of 0
			// returns no row, and the method then returns null.
			filter.range?.let{ range ->
				sb.append(" LIMIT ")
				sb.append(range.limit)
				sb.append(" OFFSET ")
				sb.append(0)
			}
		}
		else
		{
			sb.append("SELECT count(*) FROM Slip slip")
		}

		val sql = sb.toString()
		val cur = db.rawQuery(sql, params.toStringArray())

		try
		{
			if (cur.moveToFirst())
			{
				var count: Int? = null

				// A NULL in the first column stays null instead of becoming 0.
				if(!cur.isNull(0)) count = cur.getInt(0)

				return count
			}
		}
		finally
		{
			cur.close()
		}

		// Null here means the query produced no row at all.
		return null
	}

	// フィルタを指定してデータを取得
	fun getAll(db: SQLiteDatabase): List<Slip>
	{
		return getAll(db, null)
	}

	fun getAll(db: SQLiteDatabase, filter: SlipFilter?): List<Slip>
	{
		val sb = StringBuilder()
		val params = ArrayList<QueryParameter>()

		if(filter != null)
		{
			sb.append("SELECT slip.slipId,slip.deliveryDate,slip.shippingDate,slip.shippingTime,slip.shippingLocationNodeId,slip.hospitalCode,slip.hospitalName,slip.hospitalNodeId,slip.slipNo,slip.specifiedDeliveryTimeFrom,slip.specifiedDeliveryTimeTo FROM Slip slip")

			filter.addWhere(QueryBuilder(params, sb, true))
			filter.addOrders(sb)

			// Paging skips range.offset rows in the filter's order, then takes range.limit rows;
			// for example, limit 20 with offset 40 yields the 41st to 60th matches.
			filter.range?.let{ range ->
				sb.append(" LIMIT ")
				sb.append(range.limit)
				sb.append(" OFFSET ")
				sb.append(range.offset)
			}
		}
		else
		{
			sb.append("SELECT slip.slipId,slip.deliveryDate,slip.shippingDate,slip.shippingTime,slip.shippingLocationNodeId,slip.hospitalCode,slip.hospitalName,slip.hospitalNodeId,slip.slipNo,slip.specifiedDeliveryTimeFrom,slip.specifiedDeliveryTimeTo FROM Slip slip")
		}

		val sql = sb.toString()
		val cur = db.rawQuery(sql, params.toStringArray())

		try
		{
			val list = ArrayList<Slip>()

			// An empty result gives an empty list, never null.
			if(cur.moveToFirst())
			{
				do
				{
					val obj = Slip()

					var index = 0
					if(cur.isNull(index)) obj._slipId = null else obj._slipId = cur.getInt(index)
					index ++
					if(cur.isNull(index)) obj._deliveryDate = null else obj._deliveryDate = LocalDate.parse(cur.getString(index))
					index ++
					if(cur.isNull(index)) obj._shippingDate = null else obj._shippingDate = LocalDate.parse(cur.getString(index))
					index ++
					if(cur.isNull(index)) obj._shippingTime = null else obj._shippingTime = cur.getString(index)
					index ++
					if(cur.isNull(index)) obj._shippingLocationNodeId = null else obj._shippingLocationNodeId = cur.getInt(index)
					index ++
					if(cur.isNull(index)) obj._hospitalCode = null else obj._hospitalCode = cur.getString(index)
					index ++
					if(cur.isNull(index)) obj._hospitalName = null else obj._hospitalName = cur.getString(index)
					index ++
					if(cur.isNull(index)) obj._hospitalNodeId = null else obj._hospitalNodeId = cur.getInt(index)
					index ++
					if(cur.isNull(index)) obj._slipNo = null else obj._slipNo = cur.getString(index)
					index ++
					if(cur.isNull(index)) obj._specifiedDeliveryTimeFrom = null else obj._specifiedDeliveryTimeFrom = cur.getString(index)
					index ++
					if(cur.isNull(index)) obj._specifiedDeliveryTimeTo = null else obj._specifiedDeliveryTimeTo = cur.getString(index)

					list.add(obj)
				}
				// The do-while reads the row already positioned by moveToFirst before it advances,
				// so no row is skipped.
				while(cur.moveToNext())
			}

			return list
		}
		finally
		{
			cur.close()
		}
	}

	// フィルタを指定して単一データを取得
	fun getSingle(db: SQLiteDatabase): Slip?
	{
		return getSingle(db, null)
	}

	// Only the first row of the filtered, ordered result is mapped. Without a range, SQLite may
	// still produce every match, and the rest are discarded.
	fun getSingle(db: SQLiteDatabase, filter: SlipFilter?): Slip?
	{
		val sb = StringBuilder()
		val params = ArrayList<QueryParameter>()

		if(filter != null)
		{
			sb.append("SELECT slip.slipId,slip.deliveryDate,slip.shippingDate,slip.shippingTime,slip.shippingLocationNodeId,slip.hospitalCode,slip.hospitalName,slip.hospitalNodeId,slip.slipNo,slip.specifiedDeliveryTimeFrom,slip.specifiedDeliveryTimeTo FROM Slip slip")

			filter.addWhere(QueryBuilder(params, sb, true))
			filter.addOrders(sb)

			filter.range?.let{ range ->
				sb.append(" LIMIT ")
				sb.append(range.limit)
				sb.append(" OFFSET ")
				sb.append(range.offset)
			}
		}
		else
		{
			sb.append("SELECT slip.slipId,slip.deliveryDate,slip.shippingDate,slip.shippingTime,slip.shippingLocationNodeId,slip.hospitalCode,slip.hospitalName,slip.hospitalNodeId,slip.slipNo,slip.specifiedDeliveryTimeFrom,slip.specifiedDeliveryTimeTo FROM Slip slip")
		}

		val sql = sb.toString()
		val cur = db.rawQuery(sql, params.toStringArray())

		try
		{
			// With no matching row, the method returns null instead of throwing.
			if(cur.moveToFirst())
			{
				val obj = Slip()

				var index = 0
				if(cur.isNull(index)) obj._slipId = null else obj._slipId = cur.getInt(index)
				index ++
				if(cur.isNull(index)) obj._deliveryDate = null else obj._deliveryDate = LocalDate.parse(cur.getString(index))
				index ++
				if(cur.isNull(index)) obj._shippingDate = null else obj._shippingDate = LocalDate.parse(cur.getString(index))
				index ++
				if(cur.isNull(index)) obj._shippingTime = null else obj._shippingTime = cur.getString(index)
				index ++
				if(cur.isNull(index)) obj._shippingLocationNodeId = null else obj._shippingLocationNodeId = cur.getInt(index)
				index ++
				if(cur.isNull(index)) obj._hospitalCode = null else obj._hospitalCode = cur.getString(index)
				index ++
				if(cur.isNull(index)) obj._hospitalName = null else obj._hospitalName = cur.getString(index)
				index ++
				if(cur.isNull(index)) obj._hospitalNodeId = null else obj._hospitalNodeId = cur.getInt(index)
				index ++
				if(cur.isNull(index)) obj._slipNo = null else obj._slipNo = cur.getString(index)
				index ++
				if(cur.isNull(index)) obj._specifiedDeliveryTimeFrom = null else obj._specifiedDeliveryTimeFrom = cur.getString(index)
				index ++
				if(cur.isNull(index)) obj._specifiedDeliveryTimeTo = null else obj._specifiedDeliveryTimeTo = cur.getString(index)

				return obj

			}
		}
		finally
		{
			cur.close()
		}

		return null
	}

}
