/*
 * Adds a required chatBotAvailable integer column to propertydb and sets existing rows to 0.
 */
package app.checklist.db

import P2.b_2
import W2.c_2

object PropertyChatBotMigration : b_2(3, 4) {
    override fun b(database: c_2) {
        database.V("ALTER TABLE propertydb ADD COLUMN chatBotAvailable INTEGER DEFAULT 0 NOT NULL")
    }
}
