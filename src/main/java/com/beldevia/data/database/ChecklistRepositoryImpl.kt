package com.beldevia.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.checklist.db.ChecklistRepository
import com.beldevia.data.database.ChecklistDraftDaoImpl.Companion.executeOn
import com.beldevia.data.model.db.ChecklistCategoryDb
import com.beldevia.data.model.db.ChecklistRemarkDb
import com.beldevia.data.model.db.ChecklistTypeDb
import com.beldevia.data.model.db.PremiseChecklistsDb
import converters.Converters
import converters.DateConverter
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Cached checklists: premise_checklists heads checklist_types, their checklist_categories and the
 * checklist_remarks of each category.
 */
class ChecklistRepositoryImpl(
    private val __db: RoomDatabase,
) : ChecklistRepository {
    private val converters = Converters()

    private val dateConverter = DateConverter()

    private val __insertAdapterOfPremiseChecklistsDb: EntityInsertAdapter<PremiseChecklistsDb> =
        PremiseChecklistsInsertionAdapter()

    private val __insertAdapterOfChecklistRemarkDb: EntityInsertAdapter<ChecklistRemarkDb> =
        ChecklistRemarkInsertionAdapter()

    private val __insertAdapterOfChecklistTypeDb: EntityInsertAdapter<ChecklistTypeDb> =
        object : EntityInsertAdapter<ChecklistTypeDb>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `checklist_types` (`checklist_id`,`premise_id`,`type_name`,`type_description`,`image_url`,`selected`,`has_block`,`block_title`,`block_subtitle`,`available_date`,`time_zone`,`user_completed`,`idempotency_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: ChecklistTypeDb) = bindType(statement, entity)
        }

    private val __updateAdapterOfChecklistTypeDb: EntityDeleteOrUpdateAdapter<ChecklistTypeDb> =
        object : EntityDeleteOrUpdateAdapter<ChecklistTypeDb>() {
            override fun createQuery(): String =
                "UPDATE OR ABORT `checklist_types` SET `checklist_id` = ?,`premise_id` = ?,`type_name` = ?,`type_description` = ?,`image_url` = ?,`selected` = ?,`has_block` = ?,`block_title` = ?,`block_subtitle` = ?,`available_date` = ?,`time_zone` = ?,`user_completed` = ?,`idempotency_key` = ? WHERE `checklist_id` = ?"

            override fun bind(statement: SQLiteStatement, entity: ChecklistTypeDb) {
                bindType(statement, entity)
                statement.bindText(14, entity.id)
            }
        }

    private val __insertAdapterOfChecklistCategoryDb: EntityInsertAdapter<ChecklistCategoryDb> =
        object : EntityInsertAdapter<ChecklistCategoryDb>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `checklist_categories` (`category_id`,`checklist_id`,`title`,`message`,`fill_state`,`additional_info`,`comment`,`file_paths`) VALUES (?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: ChecklistCategoryDb) {
                statement.bindText(1, entity.categoryId)
                statement.bindText(2, entity.checklistId)
                statement.bindText(3, entity.title)
                statement.bindText(4, entity.message)
                statement.bindText(5, entity.fillState)
                bindNullableText(statement, 6, entity.additionalInfo)
                bindNullableText(statement, 7, entity.comment)
                bindNullableText(statement, 8, converters.listToString(entity.filePaths))
            }
        }

    override suspend fun setSyncFlag(premiseId: String, value: Boolean) {
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("UPDATE checklist_types SET user_completed = ? WHERE premise_id = ? AND selected = 1")
            try {
                _stmt.bindLong(1, if (value) 1L else 0L)
                _stmt.bindText(2, premiseId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun saveInfo(e: PremiseChecklistsDb) {
        performSuspending(__db, false, true) { __insertAdapterOfPremiseChecklistsDb.insert(it, e) }
    }

    override suspend fun saveTypes(items: List<ChecklistTypeDb>) {
        performSuspending(__db, false, true) { __insertAdapterOfChecklistTypeDb.insert(it, items) }
    }

    override suspend fun findTypes(premiseId: String): List<ChecklistTypeDb> =
        performSuspending(__db, true, false) { readTypes(it, premiseId) }

    override suspend fun findRemarks(premiseId: String): List<ChecklistRemarkDb> =
        performSuspending(__db, true, false) { _connection ->
            query(_connection, "SELECT remark.* FROM checklist_remarks AS remark INNER JOIN checklist_categories AS category ON category.category_id = remark.category_id INNER JOIN checklist_types AS type ON type.checklist_id = category.checklist_id WHERE type.premise_id = ?", premiseId, read = ::readRemark)
        }

    override fun observeChecklistInfo(premiseId: String): Flow<PremiseChecklistsDb?> =
        createFlow(__db, false, arrayOf("premise_checklists")) { readInfo(it, premiseId) }

    override fun observeChecklistTypes(premiseId: String): Flow<List<ChecklistTypeDb>> =
        createFlow(__db, false, arrayOf("checklist_types")) { readTypes(it, premiseId) }

    override suspend fun findInfo(premiseId: String): PremiseChecklistsDb? =
        performSuspending(__db, true, false) { readInfo(it, premiseId) }

    override suspend fun deleteInfo(premiseId: String) =
        execute("DELETE FROM premise_checklists WHERE premise_id = ?", premiseId)

    override suspend fun deleteTypes(premiseId: String) =
        execute("DELETE FROM checklist_types WHERE premise_id = ?", premiseId)

    override suspend fun updateTypes(items: List<ChecklistTypeDb>) {
        performSuspending(__db, false, true) { __updateAdapterOfChecklistTypeDb.handleMultiple(it, items) }
    }

    /**
     * Stores the idempotency key of one checklist.
     */
    override suspend fun replaceKey(old: String, new: String) =
        execute("UPDATE checklist_types SET idempotency_key = ? WHERE checklist_id = ?", new, old)

    override suspend fun saveCategories(items: List<ChecklistCategoryDb>) {
        performSuspending(__db, false, true) { __insertAdapterOfChecklistCategoryDb.insert(it, items) }
    }

    override suspend fun findCategories(premiseId: String): List<ChecklistCategoryDb> =
        performSuspending(__db, true, false) { _connection ->
            query(_connection, "SELECT category.* FROM checklist_categories AS category INNER JOIN checklist_types AS type ON type.checklist_id = category.checklist_id WHERE type.premise_id = ?", premiseId, read = ::readCategory)
        }

    override suspend fun deleteCategories(premiseId: String) =
        execute("DELETE FROM checklist_categories WHERE checklist_id IN (SELECT checklist_id FROM checklist_types WHERE premise_id = ?)", premiseId)

    override suspend fun saveCategory(item: ChecklistCategoryDb) {
        performSuspending(__db, false, true) { __insertAdapterOfChecklistCategoryDb.insert(it, item) }
    }

    override suspend fun saveRemarks(items: List<ChecklistRemarkDb>) {
        performSuspending(__db, false, true) { __insertAdapterOfChecklistRemarkDb.insert(it, items) }
    }

    override suspend fun deleteRemarks(premiseId: String) =
        execute("DELETE FROM checklist_remarks WHERE category_id IN (SELECT category.category_id FROM checklist_categories AS category INNER JOIN checklist_types AS type ON type.checklist_id = category.checklist_id WHERE type.premise_id = ?)", premiseId)

    override suspend fun replaceRemarkKey(old: String, new: String) =
        execute("UPDATE checklist_remarks SET remark_id = ? WHERE remark_id = ?", new, old)

    override suspend fun deleteChecklist(premiseId: String) =
        execute("DELETE FROM premise_checklists WHERE premise_id = ?", premiseId)

    override suspend fun loadPremiseIds(): List<String> =
        performSuspending(__db, true, false) { _connection ->
            query(_connection, "SELECT premise_id FROM premise_checklists") { it.getText(0) }
        }

    /**
     * The idempotency keys of the premise's checklists; a checklist without one gives null.
     */
    override suspend fun findRemarkIds(premiseId: String): List<String?> =
        performSuspending(__db, true, false) { _connection ->
            query(_connection, "SELECT idempotency_key FROM checklist_types WHERE premise_id = ?", premiseId) {
                if (it.isNull(0)) null else it.getText(0)
            }
        }

    override suspend fun deleteChecklistKey(premiseId: String) =
        execute("UPDATE checklist_types SET idempotency_key = NULL WHERE premise_id = ?", premiseId)

    override suspend fun fetchPremiseId(checklistId: String): String? =
        performSuspending(__db, true, false) { _connection ->
            query(_connection, "SELECT premise_id FROM checklist_types WHERE checklist_id = ?", checklistId) {
                it.getText(0)
            }.firstOrNull()
        }

    /**
     * Marks the premise's cached copy as stale.
     */
    override suspend fun clearChecklistCache(premiseId: String) =
        execute("UPDATE premise_checklists SET cached_at = 0 WHERE premise_id = ?", premiseId)

    private suspend fun execute(sql: String, vararg args: String) {
        performSuspending(__db, false, true) { _connection -> executeOn(_connection, sql, *args) }
    }

    internal fun <T> query(
        connection: SQLiteConnection,
        sql: String,
        vararg args: String,
        read: (SQLiteStatement) -> T,
    ): List<T> {
        val _stmt = connection.prepare(sql)
        try {
            args.forEachIndexed { index, value -> _stmt.bindText(index + 1, value) }
            val _result = mutableListOf<T>()
            while (_stmt.step()) {
                _result.add(read(_stmt))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    internal fun readInfo(connection: SQLiteConnection, premiseId: String): PremiseChecklistsDb? =
        query(connection, "SELECT * FROM premise_checklists WHERE premise_id = ?", premiseId) {
            PremiseChecklistsDb(
                it.getText(getColumnIndexOrThrow(it, "premise_id")),
                it.getText(getColumnIndexOrThrow(it, "title")),
                it.getText(getColumnIndexOrThrow(it, "info_message")),
                it.getLong(getColumnIndexOrThrow(it, "cached_at")),
            )
        }.firstOrNull()

    internal fun readTypes(connection: SQLiteConnection, premiseId: String): List<ChecklistTypeDb> =
        query(connection, "SELECT * FROM checklist_types WHERE premise_id = ?", premiseId) {
            val availableDate = getColumnIndexOrThrow(it, "available_date")
            val userCompleted = getColumnIndexOrThrow(it, "user_completed")
            ChecklistTypeDb(
                id = it.getText(getColumnIndexOrThrow(it, "checklist_id")),
                premiseId = it.getText(getColumnIndexOrThrow(it, "premise_id")),
                typeName = it.getText(getColumnIndexOrThrow(it, "type_name")),
                typeDescription = textOrNull(it, "type_description"),
                imageUrl = textOrNull(it, "image_url"),
                selected = it.getLong(getColumnIndexOrThrow(it, "selected")) != 0L,
                hasBlock = it.getLong(getColumnIndexOrThrow(it, "has_block")) != 0L,
                blockTitle = textOrNull(it, "block_title"),
                blockSubtitle = textOrNull(it, "block_subtitle"),
                blockAvailableDate = dateConverter.fromTimestamp(if (it.isNull(availableDate)) null else it.getLong(availableDate)),
                blockTimeZone = textOrNull(it, "time_zone"),
                blockUserCompleted = if (it.isNull(userCompleted)) null else it.getLong(userCompleted) != 0L,
                idempotencyKey = textOrNull(it, "idempotency_key"),
            )
        }

    internal fun readCategory(statement: SQLiteStatement) = ChecklistCategoryDb(
        categoryId = statement.getText(getColumnIndexOrThrow(statement, "category_id")),
        checklistId = statement.getText(getColumnIndexOrThrow(statement, "checklist_id")),
        title = statement.getText(getColumnIndexOrThrow(statement, "title")),
        message = statement.getText(getColumnIndexOrThrow(statement, "message")),
        fillState = statement.getText(getColumnIndexOrThrow(statement, "fill_state")),
        additionalInfo = textOrNull(statement, "additional_info"),
        comment = textOrNull(statement, "comment"),
        filePaths = converters.stringToList(textOrNull(statement, "file_paths")),
    )

    internal fun readRemark(statement: SQLiteStatement) = ChecklistRemarkDb(
        statement.getText(getColumnIndexOrThrow(statement, "remark_id")),
        statement.getText(getColumnIndexOrThrow(statement, "category_id")),
        statement.getText(getColumnIndexOrThrow(statement, "name")),
        statement.getLong(getColumnIndexOrThrow(statement, "is_checked")) != 0L,
    )

    private fun bindType(statement: SQLiteStatement, entity: ChecklistTypeDb) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.premiseId)
        statement.bindText(3, entity.typeName)
        bindNullableText(statement, 4, entity.typeDescription)
        bindNullableText(statement, 5, entity.imageUrl)
        statement.bindLong(6, if (entity.selected) 1L else 0L)
        statement.bindLong(7, if (entity.hasBlock) 1L else 0L)
        bindNullableText(statement, 8, entity.blockTitle)
        bindNullableText(statement, 9, entity.blockSubtitle)
        val availableDate = dateConverter.toTimestamp(entity.blockAvailableDate)
        if (availableDate == null) statement.bindNull(10) else statement.bindLong(10, availableDate)
        bindNullableText(statement, 11, entity.blockTimeZone)
        val userCompleted = entity.blockUserCompleted
        if (userCompleted == null) statement.bindNull(12) else statement.bindLong(12, if (userCompleted) 1L else 0L)
        bindNullableText(statement, 13, entity.idempotencyKey)
    }

    private fun bindNullableText(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }

    internal fun textOrNull(statement: SQLiteStatement, column: String): String? =
        getColumnIndexOrThrow(statement, column).let { if (statement.isNull(it)) null else statement.getText(it) }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
