/*
 * Moves schema 9 to 10 by creating loyalty_program_preview_table, keyed by phone alone. IF NOT
 * EXISTS skips creation when the table is already present.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object CreateLoyaltyPreviewTableMigration : Migration(9, 10) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS loyalty_program_preview_table (phone TEXT NOT NULL, PRIMARY KEY(phone))"
        )
    }
}
