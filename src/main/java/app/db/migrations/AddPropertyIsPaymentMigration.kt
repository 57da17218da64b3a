/*
 * Moves schema 11 to 12 by adding a non-null isPayment integer to the property table, and existing
 * rows read 0.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object AddPropertyIsPaymentMigration : Migration(11, 12) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE propertydb ADD COLUMN isPayment INTEGER DEFAULT 0 NOT NULL",
        )
    }
}
