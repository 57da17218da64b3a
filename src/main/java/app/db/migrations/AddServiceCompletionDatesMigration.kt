package app.db.migrations

import P2.b_2
import W2.c_2

internal object AddServiceCompletionDatesMigration : b_2(13, 14) {

    override fun b(database: c_2) {
        // Both columns are nullable, so existing requests read null for each.
        database.V(
            "ALTER TABLE ServiceRequestDb ADD COLUMN dateCompletion INTEGER DEFAULT NULL",
        )
        database.V(
            "ALTER TABLE ServiceRequestDb ADD COLUMN overdueDays INTEGER DEFAULT NULL",
        )
    }
}
