package app.checklist.db

import P2.b_2

/**
 * No schema change from 26 to 27; ImageUploadsMigration26To27 declares the same version pair.
 */
class EmptyMigration26To27 : b_2(26, 27) {
    override fun a(db: V2.b_2) {
        // Intentionally empty.
    }
}
