/*
 * Implements the UserDao contract on a Room database for the `profile_table` table. Writes go
 * through an insert-or-replace adapter, and both readers map the first row of `SELECT *` into a
 * UserDb, or null when the table is empty. `observeUser` wraps that query in a Flow tied to
 * `profile_table`, while `getUser` runs it once as a suspend call. `clear` empties the table by
 * blocking the calling thread. One DateConverter instance turns `createdDate` into a Long
 * timestamp on write and back on read, so both directions use the same conversion.
 */
package com.beldevia.data.database

import androidx.room.util.performSuspending
import androidx.room.util.performBlocking
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.beldevia.data.model.db.UserDb
import converters.DateConverter
import app.checklist.db.UserDao

class ProfileDaoImpl(
    __db: RoomDatabase
) : UserDao {

    /**
     * Shared by the insert binding and both readers, so a `createdDate` written here is read back
     * through the same timestamp conversion.
     */
    private val dateConverter = DateConverter()
    private val database: RoomDatabase = __db

    /**
     * With OR REPLACE, a row that conflicts with an existing one replaces it instead of raising an
     * error, so insert can also overwrite a stored profile.
     */
    private val insertionAdapter = object : EntityInsertAdapter<UserDb>() {
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `profile_table` (`id`,`name`,`surname`,`patronymic`,`email`,`phone`,`createdDate`,`avatarUrl`,`isSolmeTia`) VALUES (?,?,?,?,?,?,?,?,?)"
        }

        // Parameter indexes are 1-based and must match the column order in the INSERT list above;
        // reordering either side without the other stores values in the wrong columns.
        override fun bind(statement: SQLiteStatement, entity: UserDb) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.surname)
            // Nullable fields bind an explicit NULL, because leaving a parameter unbound is not
            // the same as writing null.
            if (entity.patronymic == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, entity.patronymic)
            }
            if (entity.email == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, entity.email)
            }
            if (entity.phone == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, entity.phone)
            }
            // If the converter returns null for this date, column 7 is stored as SQL NULL, and
            // reading back passes that null to `fromTimestamp`.
            val dateTimestamp =
                dateConverter.toTimestamp(entity.createdDate)
            if (dateTimestamp == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, dateTimestamp)
            }
            if (entity.avatarUrl == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, entity.avatarUrl)
            }
            // Booleans are stored as 0/1.
            statement.bindLong(9, if (entity.isSolmeTia) 1L else 0L)
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<UserDb>() {
        override fun createQuery(): String {
            return "DELETE FROM `profile_table` WHERE `id` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: UserDb) {
            statement.bindText(1, entity.id)
        }
    }

    override fun observeUser(): Flow<UserDb?> {
        val sql = "SELECT * FROM profile_table"
        // Because the Flow is tied to `profile_table`, it re-runs the query when that table
        // changes and emits the current first row, or null once the table is empty.
        return createFlow(database, false, arrayOf("profile_table")) { connection ->
            val statement = connection.prepare(sql)
            try {
                // Columns are looked up by name, so the mapping does not depend on the column
                // order of `SELECT *`; a missing column throws instead of reading the wrong data.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val surnameIndex = getColumnIndexOrThrow(statement, "surname")
                val patronymicIndex = getColumnIndexOrThrow(statement, "patronymic")
                val emailIndex = getColumnIndexOrThrow(statement, "email")
                val phoneIndex = getColumnIndexOrThrow(statement, "phone")
                val createdDateIndex = getColumnIndexOrThrow(statement, "createdDate")
                val avatarUrlIndex = getColumnIndexOrThrow(statement, "avatarUrl")
                val solmeTiaIndex = getColumnIndexOrThrow(statement, "isSolmeTia")
                // Only the first row that step returns is mapped; any further rows are ignored,
                // and an empty table yields null.
                if (statement.step()) {
                    UserDb(
                        id = statement.getText(idIndex),
                        name = statement.getText(nameIndex),
                        surname = statement.getText(surnameIndex),
                        patronymic = if (statement.isNull(patronymicIndex)) null else statement.getText(
                            patronymicIndex
                        ),
                        email = if (statement.isNull(emailIndex)) null else statement.getText(
                            emailIndex
                        ),
                        phone = if (statement.isNull(phoneIndex)) null else statement.getText(
                            phoneIndex
                        ),
                        createdDate = dateConverter.fromTimestamp(
                            if (statement.isNull(createdDateIndex)) null else statement.getLong(
                                createdDateIndex
                            )
                        ),
                        avatarUrl = if (statement.isNull(avatarUrlIndex)) null else statement.getText(
                            avatarUrlIndex
                        ),
                        isSolmeTia = statement.getLong(solmeTiaIndex).toInt() != 0
                    )
                } else {
                    null
                }
            } finally {
                // Closing in finally releases the statement even when a column lookup or a getter
                // throws.
                statement.close()
            }
        }
    }

    /**
     * This repeats the query and mapping of `observeUser` but runs once and returns a single
     * snapshot, so it does not react to later changes.
     */
    override suspend fun getUser(): UserDb? {
        val sql = "SELECT * FROM profile_table"
        return performSuspending(database, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val surnameIndex = getColumnIndexOrThrow(statement, "surname")
                val patronymicIndex = getColumnIndexOrThrow(statement, "patronymic")
                val emailIndex = getColumnIndexOrThrow(statement, "email")
                val phoneIndex = getColumnIndexOrThrow(statement, "phone")
                val createdDateIndex = getColumnIndexOrThrow(statement, "createdDate")
                val avatarUrlIndex = getColumnIndexOrThrow(statement, "avatarUrl")
                val solmeTiaIndex = getColumnIndexOrThrow(statement, "isSolmeTia")
                if (statement.step()) {
                    UserDb(
                        id = statement.getText(idIndex),
                        name = statement.getText(nameIndex),
                        surname = statement.getText(surnameIndex),
                        patronymic = if (statement.isNull(patronymicIndex)) null else statement.getText(
                            patronymicIndex
                        ),
                        email = if (statement.isNull(emailIndex)) null else statement.getText(
                            emailIndex
                        ),
                        phone = if (statement.isNull(phoneIndex)) null else statement.getText(
                            phoneIndex
                        ),
                        createdDate = dateConverter.fromTimestamp(
                            if (statement.isNull(createdDateIndex)) null else statement.getLong(
                                createdDateIndex
                            )
                        ),
                        avatarUrl = if (statement.isNull(avatarUrlIndex)) null else statement.getText(
                            avatarUrlIndex
                        ),
                        isSolmeTia = statement.getLong(solmeTiaIndex).toInt() != 0
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
    }

    /**
     * With no WHERE clause every profile row is deleted, and the caller's thread is blocked until
     * the delete finishes, unlike the suspend methods.
     */
    override fun clear() {
        val sql = "DELETE FROM profile_table"
        performBlocking(database, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.step()
            } finally {
                statement.close()
            }
            // The lambda's value is what `performBlocking` returns; Unit gives `clear` nothing to
            // hand back.
            Unit
        }
    }

    /**
     * Delegates to `insertionAdapter`, so a conflicting existing row is replaced rather than
     * causing a failure.
     */
    override suspend fun insert(db: UserDb) {
        performSuspending(database, false, true) { connection ->
            insertionAdapter.insert(connection, db)
        }
    }

    companion object {
        /**
         * The list is empty because DateConverter is created directly in this class instead of
         * being supplied from outside.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
