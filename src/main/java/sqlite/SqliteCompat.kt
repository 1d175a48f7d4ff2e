/*
 * Java-callable static helpers that take a nullable SupportSQLiteDatabase without reading it;
 * isLocked returns false for any argument, including null.
 */
package sqlite

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

object SqliteCompat {

    // Executing SQL through this helper is not supported.
    @JvmStatic
    fun execSQL(
        database: SupportSQLiteDatabase?,
        sql: String,
        @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?
    ) {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun isLocked(database: SupportSQLiteDatabase?): Boolean {
        return false
    }
}
