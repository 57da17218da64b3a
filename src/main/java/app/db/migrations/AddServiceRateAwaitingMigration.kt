package app.db.migrations

import P2.b_2
import W2.c_2

internal object AddServiceRateAwaitingMigration : b_2(17, 18) {

    override fun b(database: c_2) {
        // Existing requests read null here, not false.
        database.V(
            "ALTER TABLE ServiceRequestDb ADD COLUMN isRateAwaiting INTEGER DEFAULT NULL"
        )
    }
}
