/*
 * Adds a nullable dateSpecialistArrival integer column to ServiceRequestDb, and existing rows get
 * null.
 */
package app.checklist.db

import P2.b_2
import W2.c_2

object ServiceRequestSpecialistArrivalMigration : b_2(14, 15) {
    override fun b(database: c_2) {
        database.V("ALTER TABLE ServiceRequestDb ADD COLUMN dateSpecialistArrival INTEGER DEFAULT NULL")
    }
}
