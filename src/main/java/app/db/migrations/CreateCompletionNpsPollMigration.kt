package app.db.migrations

import P2.b_2
import W2.c_2

internal object CreateCompletionNpsPollMigration : b_2(6, 7) {

    override fun b(database: c_2) {
        // premiseId is the primary key, so each premise holds at most one row.
        database.V(
            "CREATE TABLE IF NOT EXISTS completion_nps_poll_table (premiseId TEXT NOT NULL, PRIMARY KEY(premiseId))",
        )
    }
}
