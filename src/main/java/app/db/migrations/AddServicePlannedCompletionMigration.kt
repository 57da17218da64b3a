/*
 * Moves schema 10 to 11 by adding a nullable datePlannedCompletion integer to ServiceRequestDb,
 * and existing requests read NULL.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object AddServicePlannedCompletionMigration : Migration(10, 11) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE ServiceRequestDb ADD COLUMN datePlannedCompletion INTEGER DEFAULT NULL",
        )
    }
}
