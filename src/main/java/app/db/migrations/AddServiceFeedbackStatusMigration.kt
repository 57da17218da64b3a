/*
 * Moves schema 7 to 8 by adding a nullable feedbackStatus text column to the service request
 * table, and existing rows read NULL.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object AddServiceFeedbackStatusMigration : Migration(7, 8) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE servicerequestdb ADD COLUMN feedbackStatus TEXT DEFAULT NULL",
        )
    }
}
