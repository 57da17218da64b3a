/*
 * Adds a nullable datePlannedCompletion integer column to ServiceRequestDb, and existing rows read
 * null.
 */
package app.checklist.db

import P2.b_2
import W2.c_2

object ServiceRequestPlannedCompletionMigration : b_2(10, 11) {
    override fun b(database: c_2) {
        database.V("ALTER TABLE ServiceRequestDb ADD COLUMN datePlannedCompletion INTEGER DEFAULT NULL")
    }
}
