/*
 * Adds nullable dateCompletion and overdueDays integer columns to ServiceRequestDb, and existing
 * rows get null in both.
 */
package app.checklist.db

import P2.b_2
import W2.c_2

object ServiceRequestCompletionMigration : b_2(13, 14) {
    override fun b(database: c_2) {
        database.V("ALTER TABLE ServiceRequestDb ADD COLUMN dateCompletion INTEGER DEFAULT NULL")
        database.V("ALTER TABLE ServiceRequestDb ADD COLUMN overdueDays INTEGER DEFAULT NULL")
    }
}
