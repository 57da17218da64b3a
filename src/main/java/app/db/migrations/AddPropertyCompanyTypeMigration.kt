package app.db.migrations

import P2.b_2
import V2.a_2

/**
 * Adds the `companyType` column to `PropertyDb`; existing rows default to BUILDER.
 */
internal class AddPropertyCompanyTypeMigration : b_2(23, 24) {

    /**
     * SQLite rejects adding a NOT NULL column without a non-null default.
     */
    override fun a(connection: V2.b_2) {
        a_2.a(
            connection,
            "ALTER TABLE `PropertyDb` ADD COLUMN `companyType` TEXT NOT NULL DEFAULT 'BUILDER'",
        )
    }
}
