/*
 * Upgrades the schema from version 27 to 28 by rebuilding checklist_types without its blocked
 * column: a new table is created, the thirteen kept columns are copied, the old table is dropped
 * and the new one renamed into place. Room's foreignKeyCheck then verifies the rebuilt table's
 * premise_id references, and rebuildCallback's onPostMigrate runs last on the same connection.
 */
package app.checklist.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.util.foreignKeyCheck
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Rebuilds checklist_types without the blocked column.
 */
class ChecklistTypesMigration27To28 : Migration(27, 28) {
    private val rebuildCallback: AutoMigrationSpec = EventAdapter()

    override fun migrate(db: SQLiteConnection) {
        val statements = listOf(
            "CREATE TABLE IF NOT EXISTS `_new_checklist_types` (`checklist_id` TEXT NOT NULL, `premise_id` TEXT NOT NULL, `type_name` TEXT NOT NULL, `type_description` TEXT, `image_url` TEXT, `selected` INTEGER NOT NULL, `has_block` INTEGER NOT NULL, `block_title` TEXT, `block_subtitle` TEXT, `available_date` INTEGER, `time_zone` TEXT, `user_completed` INTEGER, `idempotency_key` TEXT, PRIMARY KEY(`checklist_id`), FOREIGN KEY(`premise_id`) REFERENCES `premise_checklists`(`premise_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "INSERT INTO `_new_checklist_types` (`checklist_id`,`premise_id`,`type_name`,`type_description`,`image_url`,`selected`,`has_block`,`block_title`,`block_subtitle`,`available_date`,`time_zone`,`user_completed`,`idempotency_key`) SELECT `checklist_id`,`premise_id`,`type_name`,`type_description`,`image_url`,`selected`,`has_block`,`block_title`,`block_subtitle`,`available_date`,`time_zone`,`user_completed`,`idempotency_key` FROM `checklist_types`",
            "DROP TABLE `checklist_types`",
            "ALTER TABLE `_new_checklist_types` RENAME TO `checklist_types`",
            "CREATE INDEX IF NOT EXISTS `index_checklist_types_premise_id` ON `checklist_types` (`premise_id`)",
        )
        // Statements run in list order; the premise_id index is recreated last because dropping
        // the old table removed it.
        statements.forEach { sql -> db.execSQL(sql) }
        // Throws and aborts the migration if any copied row's premise_id has no matching
        // premise_checklists row.
        foreignKeyCheck(db, "checklist_types")
        rebuildCallback.onPostMigrate(db)
    }
}
