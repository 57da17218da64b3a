/*
 * Moves schema 6 to 7 by creating completion_nps_poll_table, keyed by premiseId alone, so each
 * premise has at most one row.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object CreateCompletionNpsPollMigration : Migration(6, 7) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS completion_nps_poll_table (premiseId TEXT NOT NULL, PRIMARY KEY(premiseId))",
        )
    }
}
