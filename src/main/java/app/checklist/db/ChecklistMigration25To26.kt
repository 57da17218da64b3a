/*
 * Upgrades the schema from version 25 to 26: adds columns to checklist_types, rebuilds
 * checklist_categories with fewer columns, creates the draft, draft remark and pending file
 * deletion tables, and adds cached_at to premise_checklists. migrate runs these steps in a fixed
 * order, creating checklist_drafts before checklist_draft_remarks, whose draft_id references it.
 * Every column addition is guarded by ColumnExistence, so a column that is already present is left
 * alone instead of making ALTER TABLE fail with a duplicate column error.
 */
package app.checklist.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object ChecklistMigration25To26 : Migration(25, 26) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addChecklistTypeColumns(database)
        rebuildChecklistCategories(database)
        createChecklistDrafts(database)
        createChecklistDraftRemarks(database)
        createPendingFileDeletions(database)
        addCachedAtColumns(database)
    }

    // Rebuilds checklist_categories keeping only the columns copied below.
    private fun rebuildChecklistCategories(database: SupportSQLiteDatabase) {

        // file_paths is nullable here, and the is_draft and updated_at columns of the version 25
        // table are not carried over.
        database.execSQL(
            """
            CREATE TABLE checklist_categories_new (
                category_id TEXT PRIMARY KEY NOT NULL,
                checklist_id TEXT NOT NULL,
                title TEXT NOT NULL,
                message TEXT NOT NULL,
                fill_state TEXT NOT NULL,
                additional_info TEXT,
                comment TEXT,
                file_paths TEXT,
                FOREIGN KEY (checklist_id) REFERENCES checklist_types(checklist_id) ON DELETE CASCADE
            )
            """.trimIndent()
        )

        // The SELECT lists the columns in the same order as the new table's definition, because an
        // INSERT without a column list fills columns by position.
        database.execSQL(
            """
            INSERT INTO checklist_categories_new 
            SELECT category_id, checklist_id, title, message, fill_state, additional_info, comment, file_paths 
            FROM checklist_categories
            """.trimIndent()
        )

        // Dropping the old table also drops its indexes, which is why the checklist_id index is
        // created again after the rename; the is_draft index is not recreated.
        database.execSQL("DROP TABLE checklist_categories")
        database.execSQL("ALTER TABLE checklist_categories_new RENAME TO checklist_categories")

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_checklist_categories_checklist_id ON checklist_categories (checklist_id)"
        )
    }

    private fun addChecklistTypeColumns(database: SupportSQLiteDatabase) {
        if (!ColumnExistence.tableHasColumn(database, "checklist_types", "type_description")) {
            database.execSQL("ALTER TABLE checklist_types \nADD COLUMN type_description TEXT")
        }

        if (!ColumnExistence.tableHasColumn(database, "checklist_types", "idempotency_key")) {
            database.execSQL("ALTER TABLE checklist_types \nADD COLUMN idempotency_key TEXT")
        }
    }

    /**
     * remark_id is the primary key, so a remark holds a checked state in only one draft at a time;
     * saving it again under REPLACE overwrites that row.
     */
    private fun createChecklistDraftRemarks(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
        CREATE TABLE IF NOT EXISTS checklist_draft_remarks (
            remark_id TEXT PRIMARY KEY NOT NULL,
            draft_id TEXT NOT NULL,
            premise_id TEXT NOT NULL,
            checked INTEGER NOT NULL DEFAULT 0,
            FOREIGN KEY (draft_id) REFERENCES checklist_drafts(category_id) ON DELETE CASCADE,
            FOREIGN KEY (remark_id) REFERENCES checklist_remarks(remark_id) ON DELETE CASCADE,
            FOREIGN KEY (premise_id) REFERENCES premise_checklists(premise_id) ON DELETE CASCADE
        )
        """.trimIndent()
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_checklist_draft_remarks_draft_id ON checklist_draft_remarks (draft_id)"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_checklist_draft_remarks_remark_id ON checklist_draft_remarks (remark_id)"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_checklist_draft_remarks_premise_id ON checklist_draft_remarks (premise_id)"
        )
        // These two checklist_drafts indexes were already created by createChecklistDrafts, which
        // migrate runs earlier, so IF NOT EXISTS turns them into no-ops.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_checklist_drafts_category_id ON checklist_drafts (category_id)"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_checklist_drafts_premise_id ON checklist_drafts (premise_id)"
        )
    }

    /**
     * category_id is both the primary key and a reference to checklist_categories declared ON
     * DELETE CASCADE, so each category has at most one draft.
     */
    private fun createChecklistDrafts(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
        CREATE TABLE IF NOT EXISTS checklist_drafts (
            category_id TEXT PRIMARY KEY NOT NULL,
            premise_id TEXT NOT NULL,
            additional_info TEXT,
            comment TEXT,
            file_paths TEXT,
            updated_at INTEGER NOT NULL DEFAULT 0,
            FOREIGN KEY (category_id) REFERENCES checklist_categories(category_id) ON DELETE CASCADE,
            FOREIGN KEY (premise_id) REFERENCES premise_checklists(premise_id) ON DELETE CASCADE
        )
        """.trimIndent()
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_checklist_drafts_category_id ON checklist_drafts (category_id)"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_checklist_drafts_premise_id ON checklist_drafts (premise_id)"
        )
    }

    /**
     * Keyed by file_uri, so a file is queued at most once; rows reference their category and
     * premise with ON DELETE CASCADE, and created_at defaults to 0.
     */
    private fun createPendingFileDeletions(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
        CREATE TABLE IF NOT EXISTS pending_file_deletions (
            file_uri TEXT PRIMARY KEY NOT NULL,
            category_id TEXT NOT NULL,
            premise_id TEXT NOT NULL,
            created_at INTEGER NOT NULL DEFAULT 0,
            FOREIGN KEY (category_id) REFERENCES checklist_categories(category_id) ON DELETE CASCADE,
            FOREIGN KEY (premise_id) REFERENCES premise_checklists(premise_id) ON DELETE CASCADE
        )
        """.trimIndent()
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_pending_file_deletions_category_id ON pending_file_deletions (category_id)"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_pending_file_deletions_premise_id ON pending_file_deletions (premise_id)"
        )
    }

    /**
     * SQLite only allows adding a NOT NULL column with a non-null default, so existing
     * premise_checklists rows get cached_at = 0.
     */
    private fun addCachedAtColumns(database: SupportSQLiteDatabase) {
        if (!ColumnExistence.tableHasColumn(database, "premise_checklists", "cached_at")) {
            database.execSQL(
                "ALTER TABLE premise_checklists \nADD COLUMN cached_at INTEGER NOT NULL DEFAULT 0"
            )
        }
        if (!ColumnExistence.tableHasColumn(database, "premise_checklists", "cached_at")) {
            database.execSQL(
                "ALTER TABLE premise_checklists \nADD COLUMN cached_at INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

}
