/*
 * Moves the database from schema 20 to 21 by adding two nullable text columns for the building's
 * street and house number to PropertyDb.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class AddPropertyBuildingAddressMigration : Migration(20, 21) {

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `PropertyDb` ADD COLUMN `buildingStreet` TEXT DEFAULT NULL",
        )
        // A second statement is needed because SQLite adds one column per ALTER TABLE.
        connection.execSQL(
            "ALTER TABLE `PropertyDb` ADD COLUMN `buildingHouseNumber` TEXT DEFAULT NULL",
        )
    }
}
