package app.db.migrations

import P2.b_2
import W2.c_2

internal object DropLoyaltyPreviewTableMigration : b_2(12, 13) {

    override fun b(database: c_2) {
        // There is no IF EXISTS, so this fails if the table created by
        // CreateLoyaltyPreviewTableMigration is absent.
        database.V(
            "DROP TABLE loyalty_program_preview_table",
        )
    }
}
