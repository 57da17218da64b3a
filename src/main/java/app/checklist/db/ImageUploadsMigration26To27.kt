/*
 * Upgrades the schema from version 26 to 27: adds idempotency_key to checklist_types when it is
 * missing, then creates image_uploads with its indexes. Each upload row is keyed by its local_uri
 * and references its category and premise with ON DELETE CASCADE.
 */
package app.checklist.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object ImageUploadsMigration26To27 : Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        addIdempotencyKeyColumn(database)
        createImageUploads(database)
    }

    /**
     * file_number is required with no default, while uploaded_at defaults to 0.
     */
    private fun createImageUploads(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS image_uploads (
                local_uri TEXT PRIMARY KEY NOT NULL,
                category_id TEXT NOT NULL,
                premise_id TEXT NOT NULL,
                file_number INTEGER NOT NULL,
                uploaded_at INTEGER NOT NULL DEFAULT 0,
                FOREIGN KEY (category_id) REFERENCES checklist_categories(category_id) ON DELETE CASCADE,
                FOREIGN KEY (premise_id) REFERENCES premise_checklists(premise_id) ON DELETE CASCADE
            )
            """.trimIndent()
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_image_uploads_category_id ON image_uploads (category_id)"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_image_uploads_premise_id ON image_uploads (premise_id)"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_image_uploads_local_uri ON image_uploads (local_uri)"
        )
    }

    /**
     * ChecklistMigration25To26 already adds this column, so on databases that ran it the guard
     * finds the column and skips the ALTER TABLE.
     */
    private fun addIdempotencyKeyColumn(database: SupportSQLiteDatabase) {
        if (!ColumnExistence.tableHasColumn(database, "checklist_types", "idempotency_key")) {
            database.execSQL("ALTER TABLE checklist_types \nADD COLUMN idempotency_key TEXT")
        }
    }
}
