package com.beldevia.data.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.checklist.db.ChecklistDraftCategoryRecord
import app.checklist.db.ChecklistDraftDao
import app.checklist.db.ChecklistDraftRemarkRecord
import com.beldevia.data.model.db.ChecklistDraftDb
import com.beldevia.data.model.db.ChecklistDraftRemarkDb
import converters.Converters
import kotlin.reflect.KClass

class ChecklistDraftDaoImpl(
    private val __db: RoomDatabase,
) : ChecklistDraftDao {
    private val converters = Converters()

    private val __insertAdapterOfChecklistDraftDb: EntityInsertAdapter<ChecklistDraftDb> =
        object : EntityInsertAdapter<ChecklistDraftDb>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `checklist_drafts` (`category_id`,`premise_id`,`additional_info`,`comment`,`file_paths`,`updated_at`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: ChecklistDraftDb) {
                statement.bindText(1, entity.categoryId)
                statement.bindText(2, entity.premiseId)
                if (entity.additionalInfo == null) statement.bindNull(3) else statement.bindText(3, entity.additionalInfo)
                if (entity.comment == null) statement.bindNull(4) else statement.bindText(4, entity.comment)
                val filePaths = converters.listToString(entity.filePaths)
                if (filePaths == null) statement.bindNull(5) else statement.bindText(5, filePaths)
                statement.bindLong(6, entity.updatedAt)
            }
        }

    private val __insertAdapterOfChecklistDraftRemarkDb: EntityInsertAdapter<ChecklistDraftRemarkDb> =
        ChecklistDraftRemarkInsertionAdapter()

    override suspend fun deletePremiseDraftRemarks(premiseId: String) =
        execute("DELETE FROM checklist_draft_remarks WHERE premise_id = ?", premiseId)

    override suspend fun findDraftByCategory(categoryId: String): List<ChecklistDraftCategoryRecord> {
        val _sql = """
        SELECT
            saved.category_id AS categoryId,
            category.category_id AS collectionCategoryId,
            saved.premise_id AS premiseId,
            saved.additional_info AS additionalInfo,
            saved.comment AS comment,
            saved.file_paths AS filePaths,
            saved.updated_at AS updatedAt,
            category.checklist_id AS checklistId,
            category.title AS categoryTitle,
            category.message AS categoryMessage,
            category.fill_state AS fillState
        FROM checklist_drafts AS saved
        LEFT JOIN checklist_categories AS category ON category.category_id = saved.category_id
        WHERE saved.category_id = ?
        """
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, categoryId)
                val _result = mutableListOf<ChecklistDraftCategoryRecord>()
                while (_stmt.step()) {
                    _result.add(
                        ChecklistDraftCategoryRecord(
                            categoryId = _stmt.getText(0),
                            collectionCategoryId = textOrNull(_stmt, 1),
                            premiseId = _stmt.getText(2),
                            additionalInfo = textOrNull(_stmt, 3),
                            comment = textOrNull(_stmt, 4),
                            filePaths = converters.stringToList(textOrNull(_stmt, 5)),
                            updatedAt = _stmt.getLong(6),
                            checklistId = textOrNull(_stmt, 7),
                            categoryTitle = textOrNull(_stmt, 8),
                            categoryMessage = textOrNull(_stmt, 9),
                            fillState = textOrNull(_stmt, 10),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun findDraftRemarks(draftId: String): List<ChecklistDraftRemarkRecord> {
        val _sql = """
        SELECT
            draft_remark.remark_id AS remarkId,
            remark.name AS remarkName,
            draft_remark.checked AS checked
        FROM checklist_draft_remarks AS draft_remark
        INNER JOIN checklist_remarks AS remark ON remark.remark_id = draft_remark.remark_id
        WHERE draft_remark.draft_id = ?
        """
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, draftId)
                val _result = mutableListOf<ChecklistDraftRemarkRecord>()
                while (_stmt.step()) {
                    _result.add(ChecklistDraftRemarkRecord(_stmt.getText(0), _stmt.getText(1), _stmt.getLong(2) != 0L))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun saveDraft(draft: ChecklistDraftDb) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfChecklistDraftDb.insert(_connection, draft)
        }
    }

    override suspend fun saveDraftRemarks(remarks: List<ChecklistDraftRemarkDb>) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfChecklistDraftRemarkDb.insert(_connection, remarks)
        }
    }

    override suspend fun deleteDraftRemarksForCategory(draftId: String) =
        execute("DELETE FROM checklist_draft_remarks WHERE draft_id = ?", draftId)

    override suspend fun clearAllDraftRemarks() = execute("DELETE FROM checklist_draft_remarks")

    override suspend fun deleteCategoryDrafts(categoryId: String) =
        execute("DELETE FROM checklist_drafts WHERE category_id = ?", categoryId)

    override suspend fun removePremiseDrafts(premiseId: String) =
        execute("DELETE FROM checklist_drafts WHERE premise_id = ?", premiseId)

    override suspend fun clearAllDrafts() = execute("DELETE FROM checklist_drafts")

    private suspend fun execute(sql: String, vararg args: String) {
        performSuspending(__db, false, true) { _connection -> executeOn(_connection, sql, *args) }
    }

    private fun textOrNull(statement: SQLiteStatement, index: Int): String? =
        if (statement.isNull(index)) null else statement.getText(index)

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * Runs one write statement with its text arguments bound from index 1.
         */
        internal fun executeOn(connection: SQLiteConnection, sql: String, vararg args: String) {
            val _stmt = connection.prepare(sql)
            try {
                args.forEachIndexed { index, value -> _stmt.bindText(index + 1, value) }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
