/*
 * Creates the balance_notification table, keyed by a single non-null phone text column, unless it
 * already exists.
 */
package app.checklist.db

import P2.b_2
import W2.c_2

object BalanceNotificationMigration : b_2(16, 17) {
    override fun b(database: c_2) {
        database.V(
            "CREATE TABLE IF NOT EXISTS balance_notification (phone TEXT NOT NULL, PRIMARY KEY(phone))"
        )
    }
}
