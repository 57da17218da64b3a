package app.checklist.db

import androidx.sqlite.db.SupportSQLiteDatabase
import android.database.Cursor

internal object ColumnExistence {
    fun tableHasColumn(database: SupportSQLiteDatabase, table: String, column: String): Boolean {
        return queryTableHasColumn(database, table, column)
    }

    private fun queryTableHasColumn(database: SupportSQLiteDatabase, table: String, column: String): Boolean {
        return cursorHasColumnName(
            cursor = database.query("PRAGMA table_info($table)"),
            name = column,
        )
    }

    // Walks the PRAGMA rows and checks whether any row's "name" equals the given column name.
    private fun cursorHasColumnName(cursor: Cursor, name: String): Boolean {
        // The sequence yields the same cursor while moveToNext succeeds; any stops at the first
        // match, and use closes the cursor on every path. An unknown table yields no rows and so
        // gives false.
        return cursor.use { resultCursor ->
            generateSequence {
                resultCursor.takeIf { it.moveToNext() }
            }.mapNotNull { current ->
                val index = current.getColumnIndex("name")
                index.takeIf { it >= 0 }?.let(resultCursor::getString)
            }.any { it == name }
        }
    }
}
