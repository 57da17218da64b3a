package app.db.migrations

import P2.b_2
import W2.c_2

internal object CreateBalanceNotificationMigration : b_2(16, 17) {

    override fun b(database: c_2) {
        // phone is the primary key, so each phone number holds at most one row.
        database.V(
            "CREATE TABLE IF NOT EXISTS balance_notification (phone TEXT NOT NULL, PRIMARY KEY(phone))",
        )
    }
}
