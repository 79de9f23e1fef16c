/*
 * Stores the login user in the LoginUser SQLite table. insert binds the five underscore fields,
 * delete removes every row, and get reads back the first row. Each compiled statement and each
 * cursor is closed in a finally block, even when execution throws.
 */
package jp.co.belvaria.haisoapp.domain

import android.database.sqlite.SQLiteDatabase

object LoginUserDao {

    /**
     * Placeholders 1 to 5 follow the column list, and a null field is bound with bindNull. The
     * method returns what executeUpdateDelete returns.
     */
    fun insert(db: SQLiteDatabase, obj: LoginUser): Int {
        val statement = db.compileStatement("INSERT INTO LoginUser(staffId,staffName,loginId,password,role) VALUES(?,?,?,?,?)")
        try {
            val staffId = obj._staffId
            // Int fields are widened to Long because bindLong takes only Long.
            if(staffId != null) statement.bindLong(1, staffId.toLong())
            else statement.bindNull(1)

            val staffName = obj._staffName
            if(staffName != null) statement.bindString(2, staffName)
            else statement.bindNull(2)

            val loginId = obj._loginId
            if(loginId != null) statement.bindString(3, loginId)
            else statement.bindNull(3)

            val password = obj._password
            if(password != null) statement.bindString(4, password)
            else statement.bindNull(4)

            val role = obj._role
            if(role != null) statement.bindLong(5, role.toLong())
            else statement.bindNull(5)

            return statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }

    /**
     * Removes every row and returns the count that executeUpdateDelete reports.
     */
    fun delete(db: SQLiteDatabase): Int {
        val statement = db.compileStatement("DELETE FROM LoginUser")
        try {
            return statement.executeUpdateDelete()
        } finally {
            statement.close()
        }
    }

    fun get(db: SQLiteDatabase): LoginUser? {
        // The query has no placeholders, so an empty parameter list is passed. Cursor indexes 0 to
        // 4 match the order of the selected columns.
        val cursor = db.rawQuery("SELECT lu.staffId,lu.staffName,lu.loginId,lu.password,lu.role FROM LoginUser lu", ArrayList<QueryParameter>().toStringArray())
        try {
            // Only the first row is read. An empty table gives null.
            if(cursor.moveToFirst()) {
                val obj = LoginUser()

                // Each column is checked with isNull first, so a NULL column becomes null and is
                // never read as a number or string.
                if(cursor.isNull(0)) obj._staffId = null
                else obj._staffId = cursor.getInt(0)

                if(cursor.isNull(1)) obj._staffName = null
                else obj._staffName = cursor.getString(1)

                if(cursor.isNull(2)) obj._loginId = null
                else obj._loginId = cursor.getString(2)

                if(cursor.isNull(3)) obj._password = null
                else obj._password = cursor.getString(3)

                if(cursor.isNull(4)) obj._role = null
                else obj._role = cursor.getInt(4)

                return obj
            }
            else return null
        } finally {
            cursor.close()
        }
    }
}
