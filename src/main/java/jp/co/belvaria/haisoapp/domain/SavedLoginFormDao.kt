/*
 * Saves, clears and reads login id and password rows in the SavedLoginForm table through a raw
 * SQLiteDatabase. insert adds a row without removing earlier ones, delete empties the whole table,
 * and get builds one SavedLoginForm from the first row the query yields, or null.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase

object SavedLoginFormDao {
    fun insert(db: SQLiteDatabase, obj: SavedLoginForm): Int {
        val statement = db.compileStatement(
            "INSERT INTO SavedLoginForm(loginId,password) VALUES(?,?)"
        )
        // The finally block closes the compiled statement even when binding or execution throws.
        return try {
            val loginId = obj.loginId
            // A null field is bound as SQL NULL because bindString rejects a null value.
            if (loginId != null) {
                statement.bindString(1, loginId)
            } else {
                statement.bindNull(1)
            }
            val password = obj.password
            if (password != null) {
                statement.bindString(2, password)
            } else {
                statement.bindNull(2)
            }
            statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }
    fun delete(db: SQLiteDatabase): Int {
        val statement = db.compileStatement(
            "DELETE FROM SavedLoginForm"
        )
        return try {
            // Returns the number of rows removed, which is 0 for an already empty table.
            statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }
    fun get(db: SQLiteDatabase): SavedLoginForm? {
        val query = "SELECT slf.loginId,slf.password FROM SavedLoginForm slf"
        val cursor = db.rawQuery(query, ArrayList<QueryParameter>().toStringArray())
        try {
            // An empty table yields null rather than an object with null fields.
            if (!cursor.moveToFirst()) {
                return null
            }
            val refObj = SavedLoginForm()
            // The isNull checks keep NULL columns as Kotlin null instead of reading them as
            // strings.
            if (cursor.isNull(0)) {
                refObj.loginId = null
            } else {
                refObj.loginId = cursor.getString(0)
            }
            if (cursor.isNull(1)) {
                refObj.password = null
            } else {
                refObj.password = cursor.getString(1)
            }
            return refObj
        } finally {
            cursor.close()
        }
    }
}
