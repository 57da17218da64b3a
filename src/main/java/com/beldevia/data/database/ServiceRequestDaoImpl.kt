/*
 * Stores service-request rows in the servicerequestdb table of a Room database and reads them back
 * by premise, using prepared SQL statements with positional parameters. Writes go through
 * insertAdapter, which binds each ServiceRequestDb field to a placeholder. observeByPremiseId
 * reverses that mapping, reading each column by name into a new ServiceRequestDb. Dates and state
 * pass through a shared Converters instance, request type goes through the private enum helpers,
 * and nullable booleans are stored as 1, 0 or NULL. Every write runs inside a transaction, either
 * suspending (insertAll, replaceAll) or blocking the calling thread (updateChatId, deleteAll,
 * setSeen).
 */
package com.beldevia.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.beldevia.data.model.db.ServiceRequestDb
import com.beldevia.data.model.domain.requests.ServiceRequestType
import converters.Converters
import app.db.migrations.SentCodeDao2
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

class ServiceRequestDaoImpl(
    private val database: RoomDatabase,
) : SentCodeDao2 {

    /**
     * One converter instance is shared by both adapters and by observeByPremiseId. The write
     * conversions (stateToString, dateToLong) and the read conversions (stringToState, longToDate)
     * must stay inverse of each other for a row to round-trip.
     */
    private val converters = Converters()

    /**
     * The placeholder order in createQuery must match bind indexes 1 through 20 exactly, because a
     * shifted index silently writes a value into the wrong column. OR REPLACE makes a row that
     * collides with an existing one on a unique key replace it instead of failing the batch.
     */
    private val insertAdapter = object : EntityInsertAdapter<ServiceRequestDb>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ServiceRequestDb` (`id`,`number`,`name`,`description`,`state`,`stateLabel`,`date`,`rating`,`feedbackStatus`,`premiseId`,`chatId`,`datePlannedCompletion`,`dateCompletion`,`overdueDays`,`dateSpecialistArrival`,`isRateAwaiting`,`seen`,`requestType`,`provider`,`isExpired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Required fields are bound directly, while each nullable field is checked first and bound
        // with bindNull when absent.
        override fun bind(statement: SQLiteStatement, entity: ServiceRequestDb) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.number)
            statement.bindText(3, entity.name)
            statement.bindText(4, entity.description)
            statement.bindText(5, converters.stateToString(entity.state))
            statement.bindText(6, entity.stateLabel)
            val date = converters.dateToLong(entity.date)
            // A null converter result is stored as SQL NULL, but observeByPremiseId treats NULL in
            // this column as an error, so writing one here makes later reads of that premise
            // throw.
            if (date == null) statement.bindNull(7) else statement.bindLong(7, date)
            // rating is widened from Int to Long here, and the read side narrows it back with
            // toInt().
            statement.bindLong(8, entity.rating.toLong())
            if (entity.feedbackStatus == null) statement.bindNull(9) else statement.bindText(9, entity.feedbackStatus)
            statement.bindText(10, entity.premiseId)
            if (entity.chatId == null) statement.bindNull(11) else statement.bindText(11, entity.chatId)
            val plannedCompletion = converters.dateToLong(entity.datePlannedCompletion)
            if (plannedCompletion == null) statement.bindNull(12) else statement.bindLong(12, plannedCompletion)
            val dateCompletion = converters.dateToLong(entity.dateCompletion)
            if (dateCompletion == null) statement.bindNull(13) else statement.bindLong(13, dateCompletion)
            if (entity.overdueDays == null) statement.bindNull(14) else statement.bindLong(14, entity.overdueDays.toLong())
            val dateSpecialistArrival = converters.dateToLong(entity.dateSpecialistArrival)
            if (dateSpecialistArrival == null) statement.bindNull(15) else statement.bindLong(15, dateSpecialistArrival)
            // A nullable Boolean gets three states: true → 1, false → 0, null → NULL. The reader
            // maps any non-zero value back to true, so null survives a round trip instead of
            // becoming false.
            val isRateAwaiting = entity.isRateAwaiting?.let { if (it) 1L else 0L }
            if (isRateAwaiting == null) statement.bindNull(16) else statement.bindLong(16, isRateAwaiting)
            val seen = entity.seen?.let { if (it) 1L else 0L }
            if (seen == null) statement.bindNull(17) else statement.bindLong(17, seen)
            // The request type is written as its constant's name via requestTypeToString, e.g.
            // PLANNED → "PLANNED".
            if (entity.requestType == null) statement.bindNull(18) else statement.bindText(18, requestTypeToString(entity.requestType))
            if (entity.provider == null) statement.bindNull(19) else statement.bindText(19, entity.provider)
            // isExpired is non-nullable, so this column always holds 0 or 1 and never NULL.
            statement.bindLong(20, if (entity.isExpired) 1L else 0L)
        }
    }

    /**
     * Repeats the insert mapping for positions 1–20 and binds the id again at position 21 for the
     * WHERE clause. Because both ids are the same value, the matched row keeps its key. OR ABORT
     * stops the statement on a constraint violation instead of replacing the row.
     */
    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<ServiceRequestDb>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `ServiceRequestDb` SET `id` = ?,`number` = ?,`name` = ?,`description` = ?,`state` = ?,`stateLabel` = ?,`date` = ?,`rating` = ?,`feedbackStatus` = ?,`premiseId` = ?,`chatId` = ?,`datePlannedCompletion` = ?,`dateCompletion` = ?,`overdueDays` = ?,`dateSpecialistArrival` = ?,`isRateAwaiting` = ?,`seen` = ?,`requestType` = ?,`provider` = ?,`isExpired` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: ServiceRequestDb) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.number)
            statement.bindText(3, entity.name)
            statement.bindText(4, entity.description)
            statement.bindText(5, converters.stateToString(entity.state))
            statement.bindText(6, entity.stateLabel)
            val date = converters.dateToLong(entity.date)
            if (date == null) statement.bindNull(7) else statement.bindLong(7, date)
            statement.bindLong(8, entity.rating.toLong())
            if (entity.feedbackStatus == null) statement.bindNull(9) else statement.bindText(9, entity.feedbackStatus)
            statement.bindText(10, entity.premiseId)
            if (entity.chatId == null) statement.bindNull(11) else statement.bindText(11, entity.chatId)
            val plannedCompletion = converters.dateToLong(entity.datePlannedCompletion)
            if (plannedCompletion == null) statement.bindNull(12) else statement.bindLong(12, plannedCompletion)
            val dateCompletion = converters.dateToLong(entity.dateCompletion)
            if (dateCompletion == null) statement.bindNull(13) else statement.bindLong(13, dateCompletion)
            if (entity.overdueDays == null) statement.bindNull(14) else statement.bindLong(14, entity.overdueDays.toLong())
            val dateSpecialistArrival = converters.dateToLong(entity.dateSpecialistArrival)
            if (dateSpecialistArrival == null) statement.bindNull(15) else statement.bindLong(15, dateSpecialistArrival)
            val isRateAwaiting = entity.isRateAwaiting?.let { if (it) 1L else 0L }
            if (isRateAwaiting == null) statement.bindNull(16) else statement.bindLong(16, isRateAwaiting)
            val seen = entity.seen?.let { if (it) 1L else 0L }
            if (seen == null) statement.bindNull(17) else statement.bindLong(17, seen)
            if (entity.requestType == null) statement.bindNull(18) else statement.bindText(18, requestTypeToString(entity.requestType))
            if (entity.provider == null) statement.bindNull(19) else statement.bindText(19, entity.provider)
            statement.bindLong(20, if (entity.isExpired) 1L else 0L)
            // Position 21 belongs to WHERE `id` = ?. If it were left unbound, SQLite would compare
            // against NULL and the update would match no row.
            statement.bindText(21, entity.id)
        }
    }

    /**
     * The whole list is inserted in one read-write transaction, so a failing row rolls back the
     * entire batch. An empty list writes nothing.
     */
    override suspend fun insertAll(list: List<ServiceRequestDb>) {
        performSuspending(database, false, true) {
            insertAdapter.insert(it, list)
        }
    }

    /**
     * Clears the table and writes the list in one transaction, so observers never see it empty.
     */
    override suspend fun replaceAll(list: List<ServiceRequestDb>) {
        // The delete must step and close before the insert reuses the same connection. If the
        // insert throws, the transaction rolls back and the previous rows remain.
        performSuspending(database, false, true) {
            val statement = it.prepare("DELETE FROM servicerequestdb")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            insertAdapter.insert(it, list)
        }
    }

    /**
     * Changes only chatId for the given id, blocking the calling thread. If no row has that id,
     * nothing is changed and no error is raised. The write invalidates the table, so active
     * observeByPremiseId flows re-query.
     */
    override fun updateChatId(id: String, chatId: String) {
        performBlocking(database, false, true) {
            val statement = it.prepare("UPDATE servicerequestdb SET chatId=? WHERE id=?")
            try {
                statement.bindText(1, chatId)
                statement.bindText(2, id)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * The query runs once on collection and again whenever servicerequestdb is written through
     * this database, each time emitting a complete new list. No matching rows yields an empty
     * list, not a missing emission.
     */
    override fun observeByPremiseId(premiseId: String): Flow<List<ServiceRequestDb>> {
        return createFlow(database, false, arrayOf("servicerequestdb")) {
            val statement = it.prepare("SELECT * FROM servicerequestdb WHERE premiseId=?")
            try {
                statement.bindText(1, premiseId)
                // Indexes are resolved by name once per query run, because SELECT * fixes no
                // column order. A missing column throws before any row is read.
                val idIdx = getColumnIndexOrThrow(statement, "id")
                val numberIdx = getColumnIndexOrThrow(statement, "number")
                val nameIdx = getColumnIndexOrThrow(statement, "name")
                val descIdx = getColumnIndexOrThrow(statement, "description")
                val stateIdx = getColumnIndexOrThrow(statement, "state")
                val stateLabelIdx = getColumnIndexOrThrow(statement, "stateLabel")
                val dateIdx = getColumnIndexOrThrow(statement, "date")
                val ratingIdx = getColumnIndexOrThrow(statement, "rating")
                val feedbackIdx = getColumnIndexOrThrow(statement, "feedbackStatus")
                val premiseIdx = getColumnIndexOrThrow(statement, "premiseId")
                val chatIdIdx = getColumnIndexOrThrow(statement, "chatId")
                val plannedIdx = getColumnIndexOrThrow(statement, "datePlannedCompletion")
                val completionIdx = getColumnIndexOrThrow(statement, "dateCompletion")
                val overdueIdx = getColumnIndexOrThrow(statement, "overdueDays")
                val arrivalIdx = getColumnIndexOrThrow(statement, "dateSpecialistArrival")
                val rateIdx = getColumnIndexOrThrow(statement, "isRateAwaiting")
                val seenIdx = getColumnIndexOrThrow(statement, "seen")
                val reqTypeIdx = getColumnIndexOrThrow(statement, "requestType")
                val providerIdx = getColumnIndexOrThrow(statement, "provider")
                val expIdx = getColumnIndexOrThrow(statement, "isExpired")
                val result = mutableListOf<ServiceRequestDb>()
                while (statement.step()) {
                    val id = statement.getText(idIdx)
                    val number = statement.getText(numberIdx)
                    val name = statement.getText(nameIdx)
                    val description = statement.getText(descIdx)
                    val state = converters.stringToState(statement.getText(stateIdx))
                    val stateLabel = statement.getText(stateLabelIdx)
                    // date is the only date column that must be present: a NULL, or a null
                    // converter result, throws and fails the flow instead of producing a row.
                    val date = converters.longToDate(if (statement.isNull(dateIdx)) null else statement.getLong(dateIdx))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    val rating = statement.getLong(ratingIdx).toInt()
                    val feedback = if (statement.isNull(feedbackIdx)) null else statement.getText(feedbackIdx)
                    val premise = statement.getText(premiseIdx)
                    val chatId = if (statement.isNull(chatIdIdx)) null else statement.getText(chatIdIdx)
                    val plannedCompletion = converters.longToDate(if (statement.isNull(plannedIdx)) null else statement.getLong(plannedIdx))
                    val dateCompletion = converters.longToDate(if (statement.isNull(completionIdx)) null else statement.getLong(completionIdx))
                    val overdueDays = if (statement.isNull(overdueIdx)) null else statement.getLong(overdueIdx).toInt()
                    val dateSpecialistArrival = converters.longToDate(if (statement.isNull(arrivalIdx)) null else statement.getLong(arrivalIdx))
                    // Any non-zero integer reads as true: 1 → true, 0 → false, NULL → null.
                    val isRateAwaiting = if (statement.isNull(rateIdx)) null else statement.getLong(rateIdx).toInt() != 0
                    val seen = if (statement.isNull(seenIdx)) null else statement.getLong(seenIdx).toInt() != 0
                    // Text other than the two known names makes requestTypeFromString throw, which
                    // ends the flow with that exception.
                    val reqType = if (statement.isNull(reqTypeIdx)) null else requestTypeFromString(statement.getText(reqTypeIdx))
                    val provider = if (statement.isNull(providerIdx)) null else statement.getText(providerIdx)
                    val expired = statement.getLong(expIdx).toInt() != 0
                    result.add(
                        ServiceRequestDb(
                            id = id,
                            number = number,
                            name = name,
                            description = description,
                            state = state,
                            stateLabel = stateLabel,
                            date = date,
                            rating = rating,
                            feedbackStatus = feedback,
                            premiseId = premise,
                            chatId = chatId,
                            datePlannedCompletion = plannedCompletion,
                            dateCompletion = dateCompletion,
                            overdueDays = overdueDays,
                            dateSpecialistArrival = dateSpecialistArrival,
                            isRateAwaiting = isRateAwaiting,
                            seen = seen,
                            requestType = reqType,
                            provider = provider,
                            isExpired = expired,
                        ),
                    )
                }
                // The list is the lambda's value and becomes the flow's emission. The finally
                // block still closes the statement after returning or when mapping throws.
                result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Empties the table for every premise, not just one, and observers then emit empty lists.
     */
    override fun deleteAll() {
        performBlocking(database, false, true) {
            val statement = it.prepare("DELETE FROM servicerequestdb")
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Writes seen as 1 or 0 for one row. This path cannot store NULL, so a row's seen is non-null
     * after this call.
     */
    override fun setSeen(id: String, seen: Boolean) {
        performBlocking(database, false, true) {
            val statement = it.prepare("UPDATE servicerequestdb SET seen=? WHERE id=?")
            try {
                statement.bindLong(1, if (seen) 1L else 0L)
                statement.bindText(2, id)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    companion object {
        /**
         * Returns an empty list, so no converter classes are declared as required here. The
         * Converters instance used above is created by this class itself.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }

    /**
     * The when is exhaustive over the enum, so adding a constant fails compilation here until it
     * is mapped. requestTypeFromString then needs the matching text, or reads of such rows will
     * throw.
     */
    private fun requestTypeToString(type: ServiceRequestType): String = when (type) {
        ServiceRequestType.EMERGENCY -> "EMERGENCY"
        ServiceRequestType.PLANNED -> "PLANNED"
    }

    /**
     * Matching is exact and case-sensitive on the stored text, so "planned" is rejected with
     * IllegalArgumentException.
     */
    private fun requestTypeFromString(value: String): ServiceRequestType = when (value) {
        "EMERGENCY" -> ServiceRequestType.EMERGENCY
        "PLANNED" -> ServiceRequestType.PLANNED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
    }
}
