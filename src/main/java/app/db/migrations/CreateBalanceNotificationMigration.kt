/*
 * Moves schema 16 to 17 by creating balance_notification, whose only column, phone, is the primary
 * key, so each phone is stored once.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object CreateBalanceNotificationMigration : Migration(16, 17) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS balance_notification (phone TEXT NOT NULL, PRIMARY KEY(phone))",
        )
    }
}
