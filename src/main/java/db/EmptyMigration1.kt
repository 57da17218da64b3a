package db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/**
 * No schema change from 1 to 2.
 */
class EmptyMigration1 : Migration(1, 2) {
    override fun migrate(connection: SQLiteConnection) {
    }
}
