/*
 * Reads the DB version from the DdlVersion table into a DdlVersion, using only the first row's
 * number column and returning null when the table has no rows.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase

object DdlVersionDao {
    /**
     * 一件取得
     */
    fun get(
        db: SQLiteDatabase
    ): DdlVersion?
    {
        val query = StringBuilder().apply {
            append("SELECT ver.number FROM DdlVersion ver")
        }.toString()
        val cursor = db.rawQuery(query, ArrayList<QueryParameter>().toStringArray())
        try {
            if (!cursor.moveToFirst()) {
                return null
            }
            val out = DdlVersion()
            // isNull is checked first so that a NULL column gives a null number.
            out._number = if (cursor.isNull(0)) null else cursor.getInt(0)
            return out
        } finally {
            cursor.close()
        }
    }
}
