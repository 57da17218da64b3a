/*
 * Adds a nullable feedbackStatus text column to servicerequestdb, which is null for existing rows.
 */
package app.checklist.db

import P2.b_2
import W2.c_2

object ServiceRequestFeedbackMigration : b_2(7, 8) {
    override fun b(database: c_2) {
        database.V("ALTER TABLE servicerequestdb ADD COLUMN feedbackStatus TEXT DEFAULT NULL")
    }
}
