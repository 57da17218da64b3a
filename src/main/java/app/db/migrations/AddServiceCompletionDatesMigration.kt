/*
 * Moves schema 13 to 14 by adding two nullable integer columns to ServiceRequestDb, dateCompletion
 * and overdueDays. Existing requests read NULL in both.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object AddServiceCompletionDatesMigration : Migration(13, 14) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE ServiceRequestDb ADD COLUMN dateCompletion INTEGER DEFAULT NULL",
        )
        database.execSQL(
            "ALTER TABLE ServiceRequestDb ADD COLUMN overdueDays INTEGER DEFAULT NULL",
        )
    }
}
