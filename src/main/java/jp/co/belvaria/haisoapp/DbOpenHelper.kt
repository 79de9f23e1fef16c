/*
 * Opens the app's SQLite database with foreign keys enforced, and builds its schema from a bundled
 * SQL resource when the database is first created. The resource is split on semicolons, and each
 * piece runs as its own statement.
 */
package jp.co.belvaria.haisoapp

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.BufferedReader
import java.io.InputStreamReader

class DbOpenHelper(private val context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    companion object {
        const val DB_NAME = "nmp_haiso.db"
        const val DB_VERSION = 1
    }

    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        // 外部キー制約を有効にします。
        db.execSQL("PRAGMA foreign_keys=ON;")
    }

    override fun onCreate(db: SQLiteDatabase) {
        val inputStream = context.resources.openRawResource(R.raw.nmp_haiso)
        inputStream.use { inputStream ->
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val sqlBuilder = StringBuilder()
            var c: Int
            while (true) {
                c = bufferedReader.read()
                if (c < 0) break
                // Characters are collected until a semicolon. The semicolon itself is not
                // appended, and any text after the last one is never executed.
                if (c != ';'.code) {
                    sqlBuilder.append(c.toChar())
                    continue
                }

                val sql = sqlBuilder.toString()
                db.execSQL(sql)
                // Resetting the buffer makes the next statement start empty.
                sqlBuilder.setLength(0)
            }
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // FIXME: DB_VERSION が 2 以上になった時に、バージョンアップに対応する SQL 文を用意して実行する必要がある。
        onCreate(db)
    }
}
