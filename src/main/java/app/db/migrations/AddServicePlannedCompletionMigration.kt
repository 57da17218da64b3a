package app.db.migrations

import P2.b_2
import W2.c_2

internal object AddServicePlannedCompletionMigration : b_2(10, 11) {

    override fun b(database: c_2) {
        // Existing requests read null for datePlannedCompletion.
        database.V(
            "ALTER TABLE ServiceRequestDb ADD COLUMN datePlannedCompletion INTEGER DEFAULT NULL",
        )
    }
}
