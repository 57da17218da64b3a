package app.db.migrations

import P2.b_2
import V2.a_2

internal class AddServiceSeenRequestTypeMigration : b_2(22, 23) {

    override fun a(connection: V2.b_2) {
        // seen, requestType and provider are nullable, so existing requests read null for them.
        a_2.a(
            connection,
            "ALTER TABLE `ServiceRequestDb` ADD COLUMN `seen` INTEGER DEFAULT NULL",
        )
        a_2.a(
            connection,
            "ALTER TABLE `ServiceRequestDb` ADD COLUMN `requestType` TEXT DEFAULT NULL",
        )
        a_2.a(
            connection,
            "ALTER TABLE `ServiceRequestDb` ADD COLUMN `provider` TEXT DEFAULT NULL",
        )
        // SQLite needs a non-null default to add a NOT NULL column, so existing rows get 0.
        a_2.a(
            connection,
            "ALTER TABLE `ServiceRequestDb` ADD COLUMN `isExpired` INTEGER NOT NULL DEFAULT 0",
        )
    }
}
