/*
 * Drops loyalty_program_preview_table, and because the statement has no IF EXISTS, it errors when
 * that table is absent.
 */
package app.checklist.db

import P2.b_2
import W2.c_2

object LoyaltyProgramPreviewDropMigration : b_2(12, 13) {
    override fun b(database: c_2) {
        database.V("DROP TABLE loyalty_program_preview_table")
    }
}
