/*
 * Moves the database from schema 21 to 22 by adding a nullable `apartment` text column to
 * PropertyDb, so existing rows read NULL.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class AddPropertyApartmentMigration : Migration(21, 22) {

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `PropertyDb` ADD COLUMN `apartment` TEXT DEFAULT NULL",
        )
    }
}
