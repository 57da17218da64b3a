package app.db.migrations

import P2.b_2
import V2.a_2

internal class AddPropertyBuildingAddressMigration : b_2(20, 21) {

    override fun a(connection: V2.b_2) {
        // Both columns are nullable, so existing properties read null for street and house number.
        a_2.a(
            connection,
            "ALTER TABLE `PropertyDb` ADD COLUMN `buildingStreet` TEXT DEFAULT NULL",
        )
        a_2.a(
            connection,
            "ALTER TABLE `PropertyDb` ADD COLUMN `buildingHouseNumber` TEXT DEFAULT NULL",
        )
    }
}
