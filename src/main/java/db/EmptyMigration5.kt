package db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/**
 * No schema change from 1 to 3: the same path as EmptyMigration1 and EmptyMigration2 in one step.
 */
class EmptyMigration5 : Migration(1, 3) {
    override fun migrate(connection: SQLiteConnection) {
    }
}
