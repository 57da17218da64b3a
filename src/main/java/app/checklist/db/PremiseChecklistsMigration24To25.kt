/*
 * Creates the version 25 checklist schema: premise_checklists, checklist_types,
 * checklist_categories and checklist_remarks, each child table holding a cascading foreign key to
 * the one before it, plus an index on each foreign key column and on is_draft. Every statement
 * uses IF NOT EXISTS, so a table that already exists is kept as it is, with no columns added to
 * it.
 */
package app.checklist.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class PremiseChecklistsMigration24To25 : Migration(
    24,
    25,
) {
    /**
     * Uses the SQLiteConnection form of migrate, running each statement through the
     * androidx.sqlite execSQL extension.
     */
    override fun migrate(db: SQLiteConnection) {
        // Several columns defined here are removed later: is_draft and updated_at by the version
        // 26 rebuild of checklist_categories, and blocked by the version 28 rebuild of
        // checklist_types. file_paths, NOT NULL here, becomes nullable in the version 26 rebuild,
        // and remark tick state here lives in is_checked, separate from the checked column of the
        // later checklist_draft_remarks table.
        val statements =
            listOf(
                // Create 'premise_checklists' table
                "CREATE TABLE IF NOT EXISTS `premise_checklists` " +
                    "(`premise_id` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`info_message` TEXT NOT NULL, " +
                    "PRIMARY KEY(`premise_id`))",

                // Create 'checklist_types' table with a foreign key and block fields included
                "CREATE TABLE IF NOT EXISTS `checklist_types` " +
                    "(`checklist_id` TEXT NOT NULL, " +
                    "`premise_id` TEXT NOT NULL, " +
                    "`type_name` TEXT NOT NULL, " +
                    "`type_description` TEXT, " +
                    "`image_url` TEXT, " +
                    "`selected` INTEGER NOT NULL, " +
                    "`has_block` INTEGER NOT NULL, " +
                    "`block_title` TEXT, " +
                    "`block_subtitle` TEXT, " +
                    "`available_date` INTEGER, " +
                    "`time_zone` TEXT, " +
                    "`blocked` INTEGER, " +
                    "`user_completed` INTEGER, " +
                    "PRIMARY KEY(`checklist_id`), " +
                    "FOREIGN KEY(`premise_id`) REFERENCES `premise_checklists`(`premise_id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )",

                // Create index on 'checklist_types.premise_id'
                "CREATE INDEX IF NOT EXISTS `index_checklist_types_premise_id` ON `checklist_types` (`premise_id`)",

                // Create 'checklist_categories' table with a foreign key and added fields
                "CREATE TABLE IF NOT EXISTS `checklist_categories` " +
                    "(`category_id` TEXT NOT NULL, " +
                    "`checklist_id` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`message` TEXT NOT NULL, " +
                    "`fill_state` TEXT NOT NULL, " +
                    "`additional_info` TEXT, " +
                    "`comment` TEXT, " +
                    "`file_paths` TEXT NOT NULL, " +
                    "`is_draft` INTEGER NOT NULL, " +
                    "`updated_at` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`category_id`), " +
                    "FOREIGN KEY(`checklist_id`) REFERENCES `checklist_types`(`checklist_id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )",

                // Create index on 'checklist_categories.checklist_id'
                "CREATE INDEX IF NOT EXISTS `index_checklist_categories_checklist_id` ON `checklist_categories` (`checklist_id`)",

                // Create index on 'checklist_categories.is_draft'
                "CREATE INDEX IF NOT EXISTS `index_checklist_categories_is_draft` ON `checklist_categories` (`is_draft`)",

                // Create 'checklist_remarks' table with is_checked field
                "CREATE TABLE IF NOT EXISTS `checklist_remarks` " +
                    "(`remark_id` TEXT NOT NULL, " +
                    "`category_id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`is_checked` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`remark_id`), " +
                    "FOREIGN KEY(`category_id`) REFERENCES `checklist_categories`(`category_id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )",

                // Create index on 'checklist_remarks.category_id'
                "CREATE INDEX IF NOT EXISTS `index_checklist_remarks_category_id` ON `checklist_remarks` (`category_id`)",
            )
        // Runs the statements in list order; each index statement must follow the CREATE TABLE of
        // its table, since SQLite cannot index a table that does not exist yet.
        statements.forEach { db.execSQL(it) }
    }
}
