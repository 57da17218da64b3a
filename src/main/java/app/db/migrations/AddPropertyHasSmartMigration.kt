/*
 * Moves schema 8 to 9 by adding a non-null hasSmart integer to the property table, and existing
 * rows read 0.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object AddPropertyHasSmartMigration : Migration(8, 9) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite matches table names without regard to case, so lowercase propertydb is the
        // PropertyDb table.
        database.execSQL(
            "ALTER TABLE propertydb ADD COLUMN hasSmart INTEGER DEFAULT 0 NOT NULL"
        )
    }
}
