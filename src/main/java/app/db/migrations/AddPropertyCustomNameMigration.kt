/*
 * Moves schema 19 to 20 by adding a nullable `customName` text column to PropertyDb, and existing
 * rows read NULL.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class AddPropertyCustomNameMigration : Migration(19, 20) {

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `PropertyDb` ADD COLUMN `customName` TEXT DEFAULT NULL",
        )
    }
}
