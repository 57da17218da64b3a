/*
 * Moves schema 12 to 13 by dropping the loyalty preview table. The statement has no IF EXISTS, so
 * the table must be present.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object DropLoyaltyPreviewTableMigration : Migration(12, 13) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "DROP TABLE loyalty_program_preview_table",
        )
    }
}
