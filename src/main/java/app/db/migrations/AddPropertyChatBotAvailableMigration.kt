package app.db.migrations

import P2.b_2
import W2.c_2

internal object AddPropertyChatBotAvailableMigration : b_2(3, 4) {

    override fun b(database: c_2) {
        // Existing rows get 0, since the column is NOT NULL with a default.
        database.V(
            "ALTER TABLE propertydb ADD COLUMN chatBotAvailable INTEGER DEFAULT 0 NOT NULL",
        )
    }
}
