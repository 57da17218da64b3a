/*
 * Moves schema 3 to 4 by adding a non-null chatBotAvailable integer to the property table, and
 * existing rows get 0.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object AddPropertyChatBotAvailableMigration : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite adds a NOT NULL column only if it has a non-null default, so the DEFAULT 0 is
        // required.
        database.execSQL(
            "ALTER TABLE propertydb ADD COLUMN chatBotAvailable INTEGER DEFAULT 0 NOT NULL",
        )
    }
}
