package db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/**
 * No schema change from 5 to 6.
 */
class EmptyMigration4 : Migration(5, 6) {
    override fun migrate(connection: SQLiteConnection) {
    }
}
