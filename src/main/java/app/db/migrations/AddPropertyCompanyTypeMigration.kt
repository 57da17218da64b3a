package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Adds the `companyType` column to `PropertyDb`; existing rows default to BUILDER.
 */
internal class AddPropertyCompanyTypeMigration : Migration(23, 24) {

    /**
     * SQLite rejects adding a NOT NULL column without a non-null default.
     */
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `PropertyDb` ADD COLUMN `companyType` TEXT NOT NULL DEFAULT 'BUILDER'",
        )
    }
}
