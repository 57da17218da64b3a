package db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/**
 * No schema change from 4 to 5.
 */
class EmptyMigration3 : Migration(4, 5) {
    override fun migrate(connection: SQLiteConnection) {
    }
}
