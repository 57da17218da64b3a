/*
 * Declares a migration from version 26 to 27 that changes nothing, so only the version number
 * moves.
 */
package app.checklist.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class EmptyMigration26To27 : Migration(26, 27) {
    override fun migrate(db: SQLiteConnection) {
        // Intentionally empty.
    }
}
