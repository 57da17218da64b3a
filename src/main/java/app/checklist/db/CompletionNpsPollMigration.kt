/*
 * Creates completion_nps_poll_table, keyed by a non-null premiseId text column, unless it already
 * exists.
 */
package app.checklist.db

import P2.b_2
import W2.c_2

object CompletionNpsPollMigration : b_2(6, 7) {
    override fun b(database: c_2) {
        database.V("CREATE TABLE IF NOT EXISTS completion_nps_poll_table (premiseId TEXT NOT NULL, PRIMARY KEY(premiseId))")
    }
}
