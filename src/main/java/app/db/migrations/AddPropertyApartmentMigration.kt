package app.db.migrations

import P2.b_2
import V2.a_2

internal class AddPropertyApartmentMigration : b_2(21, 22) {

    override fun a(connection: V2.b_2) {
        // Existing properties read null for apartment.
        a_2.a(
            connection,
            "ALTER TABLE `PropertyDb` ADD COLUMN `apartment` TEXT DEFAULT NULL",
        )
    }
}
