/*
 * Moves schema 22 to 23 by adding four columns to ServiceRequestDb, one statement per column. The
 * columns are seen, requestType, provider and isExpired.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class AddServiceSeenRequestTypeMigration : Migration(22, 23) {

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `ServiceRequestDb` ADD COLUMN `seen` INTEGER DEFAULT NULL",
        )
        connection.execSQL(
            "ALTER TABLE `ServiceRequestDb` ADD COLUMN `requestType` TEXT DEFAULT NULL",
        )
        connection.execSQL(
            "ALTER TABLE `ServiceRequestDb` ADD COLUMN `provider` TEXT DEFAULT NULL",
        )
        // Only isExpired is NOT NULL, so existing rows read 0 here, while the other three columns
        // read NULL.
        connection.execSQL(
            "ALTER TABLE `ServiceRequestDb` ADD COLUMN `isExpired` INTEGER NOT NULL DEFAULT 0",
        )
    }
}
