/*
 * Adds a nullable isRateAwaiting integer column to ServiceRequestDb, so existing rows hold null
 * rather than 0.
 */
package app.checklist.db

import P2.b_2
import W2.c_2

object ServiceRequestRateAwaitingMigration : b_2(17, 18) {
    override fun b(database: c_2) {
        database.V("ALTER TABLE ServiceRequestDb ADD COLUMN isRateAwaiting INTEGER DEFAULT NULL")
    }
}
