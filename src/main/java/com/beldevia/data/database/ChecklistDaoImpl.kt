package com.beldevia.data.database

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.beldevia.data.database.ChecklistDraftDaoImpl.Companion.executeOn
import com.beldevia.data.model.db.CategoryWithRemarks
import com.beldevia.data.model.db.ChecklistCategoryDb
import com.beldevia.data.model.db.ChecklistIdempotencyKey
import com.beldevia.data.model.db.ChecklistRemarkDb
import com.beldevia.data.model.db.PremiseChecklistWithTypes
import com.beldevia.data.model.db.TypeWithCategories
import com.beldevia.data.model.mappers.FlatChecklistEntities
import kotlinx.coroutines.flow.Flow
import storage.ChecklistDao
import java.util.Date

/**
 * Reads a premise's checklist header with its types, each type with its categories and each
 * category with its remarks, in one read transaction.
 */
class ChecklistDaoImpl(
    private val __db: RoomDatabase,
) : ChecklistDao {
    private val rows = ChecklistRepositoryImpl(__db)

    override fun observeChecklistInfo(premiseId: String): Flow<PremiseChecklistWithTypes?> =
        createFlow(__db, true, arrayOf("checklist_remarks", "checklist_categories", "checklist_types", "premise_checklists")) {
            readPremise(it, premiseId)
        }

    override suspend fun findInfo(premiseId: String): PremiseChecklistWithTypes? =
        performSuspending(__db, true, true) { readPremise(it, premiseId) }

    override fun observeCategoryRemarks(categoryId: String): Flow<CategoryWithRemarks?> =
        createFlow(__db, true, arrayOf("checklist_remarks", "checklist_categories")) { readCategory(it, categoryId) }

    override suspend fun findCategory(categoryId: String): CategoryWithRemarks? =
        performSuspending(__db, true, true) { readCategory(it, categoryId) }

    override suspend fun findChecklistId(premiseId: String): String? =
        performSuspending(__db, true, false) { _connection ->
            rows.query(_connection, "SELECT checklist_id FROM checklist_types WHERE premise_id = ? AND selected = 1", premiseId) {
                it.getText(0)
            }.firstOrNull()
        }

    /**
     * The date from which the selected checklist of the premise is available.
     */
    override suspend fun findAvailableDate(premiseId: String): Date? =
        performSuspending(__db, true, false) { _connection ->
            rows.query(_connection, "SELECT available_date FROM checklist_types WHERE premise_id = ? AND selected = 1", premiseId) {
                if (it.isNull(0)) null else Date(it.getLong(0))
            }.firstOrNull()
        }

    override suspend fun findIdempotencyKeys(premiseId: String): List<ChecklistIdempotencyKey> =
        performSuspending(__db, true, false) { _connection ->
            rows.query(_connection, "SELECT checklist_id, idempotency_key FROM checklist_types WHERE premise_id = ? AND idempotency_key IS NOT NULL", premiseId) {
                ChecklistIdempotencyKey(it.getText(0), it.getText(1))
            }
        }

    override suspend fun replaceKey(checklistId: String, key: String) = rows.replaceKey(checklistId, key)

    /**
     * Marks one checklist of the premise as selected and the others as not.
     */
    override suspend fun saveSelectedChecklist(premiseId: String, checklistId: String) =
        execute("UPDATE checklist_types SET selected = (checklist_id = ?) WHERE premise_id = ?", checklistId, premiseId)

    /**
     * Clears the user's progress on the premise's checklists: completion, category answers and
     * remark checks. Blocks and dates stay.
     */
    override suspend fun resetChecklists(premiseId: String) {
        performSuspending(__db, false, true) { _connection ->
            executeOn(_connection, "UPDATE checklist_types SET user_completed = 0 WHERE premise_id = ?", premiseId)
            executeOn(
                _connection,
                "UPDATE checklist_categories SET fill_state = ?, additional_info = NULL, comment = NULL, file_paths = NULL WHERE checklist_id IN (SELECT checklist_id FROM checklist_types WHERE premise_id = ?)",
                EMPTY_FILL_STATE,
                premiseId,
            )
            executeOn(
                _connection,
                "UPDATE checklist_remarks SET is_checked = 0 WHERE category_id IN (SELECT category.category_id FROM checklist_categories AS category INNER JOIN checklist_types AS type ON type.checklist_id = category.checklist_id WHERE type.premise_id = ?)",
                premiseId,
            )
        }
    }

    override suspend fun setSyncFlag(premiseId: String, flag: Boolean) = rows.setSyncFlag(premiseId, flag)

    override suspend fun saveCategory(category: ChecklistCategoryDb) = rows.saveCategory(category)

    override suspend fun saveRemarks(remarks: List<ChecklistRemarkDb>) = rows.saveRemarks(remarks)

    override suspend fun saveChecklist(checklist: FlatChecklistEntities) {
        performInTransactionSuspending(__db) { rows.saveChecklist(checklist) }
    }

    override suspend fun deleteInfo(premiseId: String) = rows.deleteInfo(premiseId)

    override suspend fun deletePremise(premiseId: String) = rows.deleteTypes(premiseId)

    override suspend fun clearPremise(premiseId: String) = rows.deleteTypes(premiseId)

    override suspend fun clearChecklistCache() = execute("DELETE FROM premise_checklists")

    private suspend fun execute(sql: String, vararg args: String) {
        performSuspending(__db, false, true) { _connection -> executeOn(_connection, sql, *args) }
    }

    private fun readPremise(connection: SQLiteConnection, premiseId: String): PremiseChecklistWithTypes? {
        val info = rows.readInfo(connection, premiseId) ?: return null
        val categories = rows.query(
            connection,
            "SELECT category.* FROM checklist_categories AS category INNER JOIN checklist_types AS type ON type.checklist_id = category.checklist_id WHERE type.premise_id = ?",
            premiseId,
            read = rows::readCategory,
        )
        val remarks = rows.query(
            connection,
            "SELECT remark.* FROM checklist_remarks AS remark INNER JOIN checklist_categories AS category ON category.category_id = remark.category_id INNER JOIN checklist_types AS type ON type.checklist_id = category.checklist_id WHERE type.premise_id = ?",
            premiseId,
            read = rows::readRemark,
        ).groupBy { it.categoryId }
        val categoriesByType = categories
            .map { CategoryWithRemarks(it, remarks[it.categoryId].orEmpty()) }
            .groupBy { it.category.checklistId }
        val types = rows.readTypes(connection, premiseId)
            .map { TypeWithCategories(it, categoriesByType[it.id].orEmpty()) }
        return PremiseChecklistWithTypes(info, types)
    }

    private fun readCategory(connection: SQLiteConnection, categoryId: String): CategoryWithRemarks? {
        val category = rows.query(connection, "SELECT * FROM checklist_categories WHERE category_id = ?", categoryId, read = rows::readCategory)
            .firstOrNull() ?: return null
        val remarks = rows.query(connection, "SELECT * FROM checklist_remarks WHERE category_id = ?", categoryId, read = rows::readRemark)
        return CategoryWithRemarks(category, remarks)
    }

    private companion object {
        /** ChecklistCategory.FillState.EMPTY by name, as categories store it. */
        const val EMPTY_FILL_STATE = "EMPTY"
    }
}
