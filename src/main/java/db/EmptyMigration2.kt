package db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/**
 * No schema change from 2 to 3.
 */
class EmptyMigration2 : Migration(2, 3) {
    override fun migrate(connection: SQLiteConnection) {
    }
}
