/*
 * Moves schema 14 to 15 by adding a nullable dateSpecialistArrival integer to ServiceRequestDb,
 * and existing requests read NULL.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object AddServiceSpecialistArrivalMigration : Migration(14, 15) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE ServiceRequestDb ADD COLUMN dateSpecialistArrival INTEGER DEFAULT NULL",
        )
    }
}
