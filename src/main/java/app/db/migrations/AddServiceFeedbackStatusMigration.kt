package app.db.migrations

import P2.b_2
import W2.c_2

internal object AddServiceFeedbackStatusMigration : b_2(7, 8) {

    override fun b(database: c_2) {
        // Existing requests read null until a status is written.
        database.V(
            "ALTER TABLE servicerequestdb ADD COLUMN feedbackStatus TEXT DEFAULT NULL",
        )
    }
}
