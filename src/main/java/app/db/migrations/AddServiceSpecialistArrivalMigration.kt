package app.db.migrations

import P2.b_2
import W2.c_2

internal object AddServiceSpecialistArrivalMigration : b_2(14, 15) {

    override fun b(database: c_2) {
        // Existing requests read null for dateSpecialistArrival.
        database.V(
            "ALTER TABLE ServiceRequestDb ADD COLUMN dateSpecialistArrival INTEGER DEFAULT NULL",
        )
    }
}
