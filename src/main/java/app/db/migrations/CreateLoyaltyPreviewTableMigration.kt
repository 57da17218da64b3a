package app.db.migrations

import P2.b_2
import W2.c_2

internal object CreateLoyaltyPreviewTableMigration : b_2(9, 10) {

    override fun b(database: c_2) {
        // phone is the primary key, so each phone number holds at most one row.
        database.V(
            "CREATE TABLE IF NOT EXISTS loyalty_program_preview_table (phone TEXT NOT NULL, PRIMARY KEY(phone))"
        )
    }
}
