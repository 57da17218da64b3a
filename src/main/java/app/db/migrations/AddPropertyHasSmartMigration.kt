package app.db.migrations

import P2.b_2
import W2.c_2

internal object AddPropertyHasSmartMigration : b_2(8, 9) {

    /**
     * Existing rows get 0, since the column is NOT NULL with a default.
     */
    override fun b(database: c_2) {
        database.V(
            "ALTER TABLE propertydb ADD COLUMN hasSmart INTEGER DEFAULT 0 NOT NULL"
        )
    }
}
