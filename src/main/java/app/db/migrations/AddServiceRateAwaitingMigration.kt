/*
 * Moves schema 17 to 18 by adding a nullable isRateAwaiting integer to ServiceRequestDb, and
 * existing rows read NULL.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object AddServiceRateAwaitingMigration : Migration(17, 18) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE ServiceRequestDb ADD COLUMN isRateAwaiting INTEGER DEFAULT NULL"
        )
    }
}
