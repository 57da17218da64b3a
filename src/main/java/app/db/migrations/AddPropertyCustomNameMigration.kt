package app.db.migrations

import P2.b_2
import V2.a_2

internal class AddPropertyCustomNameMigration : b_2(19, 20) {

    override fun a(connection: V2.b_2) {
        // Existing properties read null for customName.
        a_2.a(
            connection,
            "ALTER TABLE `PropertyDb` ADD COLUMN `customName` TEXT DEFAULT NULL",
        )
    }
}
