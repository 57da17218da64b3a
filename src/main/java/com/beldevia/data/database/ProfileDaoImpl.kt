package com.beldevia.data.database

import L2.e_2
import L2.g_2
import L2.y
import N2.j_2
import R2.b_2
import R2.l_2
import V2.d_2
import com.beldevia.data.model.db.UserDb
import converters.DateConverter
import dao.ProfileDao

/**
 * Stores UserDb rows in profile_table; both reads map at most one row, so the table is used as a
 * single-profile store.
 */
class ProfileDaoImpl(
    __db: y
) : ProfileDao {

    private val dateConverter = DateConverter()
    private val database: y = __db

    private val insertionAdapter = object : g_2<UserDb>() {
        override fun b(): String {
            // INSERT OR REPLACE means a row with an existing id overwrites the old one instead of
            // failing. The nine placeholders follow the column list, so bind indices 1 to 9 must
            // keep this order.
            return "INSERT OR REPLACE INTO `profile_table` (`id`,`name`,`surname`,`patronymic`,`email`,`phone`,`createdDate`,`avatarUrl`,`isSolmeTia`) VALUES (?,?,?,?,?,?,?,?,?)"
        }

        // Indices are 1-based and match the column list. Nullable fields take a separate branch
        // when null, so a null patronymic leaves column 4 empty.
        override fun a(statement: d_2, entity: UserDb) {
            statement.m0(1, entity.id)
            statement.m0(2, entity.name)
            statement.m0(3, entity.surname)
            if (entity.patronymic == null) {
                statement.O(4)
            } else {
                statement.m0(4, entity.patronymic)
            }
            if (entity.email == null) {
                statement.O(5)
            } else {
                statement.m0(5, entity.email)
            }
            if (entity.phone == null) {
                statement.O(6)
            } else {
                statement.m0(6, entity.phone)
            }
            // createdDate is stored through dateConverter, and a null result takes the null branch
            // for column 7.
            val dateTimestamp =
                dateConverter.toTimestamp(entity.createdDate)
            if (dateTimestamp == null) {
                statement.O(7)
            } else {
                statement.L(7, dateTimestamp)
            }
            if (entity.avatarUrl == null) {
                statement.O(8)
            } else {
                statement.m0(8, entity.avatarUrl)
            }
            // Booleans are stored as 0/1.
            statement.L(9, if (entity.isSolmeTia) 1L else 0L)
        }
    }

    /**
     * Deletion matches on id only; the other fields of the passed entity are ignored.
     */
    private val deleteAdapter = object : e_2<UserDb>() {
        override fun b(): String {
            return "DELETE FROM `profile_table` WHERE `id` = ?"
        }

        override fun a(statement: d_2, entity: UserDb) {
            statement.m0(1, entity.id)
        }
    }

    override fun observeUser(): TA.g_2<UserDb?> {
        val sql = "SELECT * FROM profile_table"
        return j_2.a(database, false, arrayOf("profile_table")) { connection ->
            val statement = connection.R1(sql)
            try {
                // Columns are looked up by name, so the column order of SELECT * does not matter.
                // A rename must be made here, in getUser and in the insert SQL.
                val idIndex = l_2.d(statement, "id")
                val nameIndex = l_2.d(statement, "name")
                val surnameIndex = l_2.d(statement, "surname")
                val patronymicIndex = l_2.d(statement, "patronymic")
                val emailIndex = l_2.d(statement, "email")
                val phoneIndex = l_2.d(statement, "phone")
                val createdDateIndex = l_2.d(statement, "createdDate")
                val avatarUrlIndex = l_2.d(statement, "avatarUrl")
                val solmeTiaIndex = l_2.d(statement, "isSolmeTia")
                // An if rather than a loop, so extra rows are ignored, and an empty table yields
                // null.
                if (statement.O1()) {
                    UserDb(
                        id = statement.x1(idIndex),
                        name = statement.x1(nameIndex),
                        surname = statement.x1(surnameIndex),
                        patronymic = if (statement.isNull(patronymicIndex)) null else statement.x1(
                            patronymicIndex
                        ),
                        email = if (statement.isNull(emailIndex)) null else statement.x1(
                            emailIndex
                        ),
                        phone = if (statement.isNull(phoneIndex)) null else statement.x1(
                            phoneIndex
                        ),
                        createdDate = dateConverter.fromTimestamp(
                            if (statement.isNull(createdDateIndex)) null else statement.getLong(
                                createdDateIndex
                            )
                        ),
                        avatarUrl = if (statement.isNull(avatarUrlIndex)) null else statement.x1(
                            avatarUrlIndex
                        ),
                        isSolmeTia = statement.getLong(solmeTiaIndex).toInt() != 0
                    )
                } else {
                    null
                }
            } finally {
                // In finally so the statement is closed even when mapping throws.
                statement.close()
            }
        }
    }

    /**
     * Same mapping as observeUser but returns a single result; keep both readers in step when
     * columns change.
     */
    override suspend fun getUser(): UserDb? {
        val sql = "SELECT * FROM profile_table"
        return b_2.g(database, true, false) { connection ->
            val statement = connection.R1(sql)
            try {
                val idIndex = l_2.d(statement, "id")
                val nameIndex = l_2.d(statement, "name")
                val surnameIndex = l_2.d(statement, "surname")
                val patronymicIndex = l_2.d(statement, "patronymic")
                val emailIndex = l_2.d(statement, "email")
                val phoneIndex = l_2.d(statement, "phone")
                val createdDateIndex = l_2.d(statement, "createdDate")
                val avatarUrlIndex = l_2.d(statement, "avatarUrl")
                val solmeTiaIndex = l_2.d(statement, "isSolmeTia")
                if (statement.O1()) {
                    UserDb(
                        id = statement.x1(idIndex),
                        name = statement.x1(nameIndex),
                        surname = statement.x1(surnameIndex),
                        patronymic = if (statement.isNull(patronymicIndex)) null else statement.x1(
                            patronymicIndex
                        ),
                        email = if (statement.isNull(emailIndex)) null else statement.x1(
                            emailIndex
                        ),
                        phone = if (statement.isNull(phoneIndex)) null else statement.x1(
                            phoneIndex
                        ),
                        createdDate = dateConverter.fromTimestamp(
                            if (statement.isNull(createdDateIndex)) null else statement.getLong(
                                createdDateIndex
                            )
                        ),
                        avatarUrl = if (statement.isNull(avatarUrlIndex)) null else statement.x1(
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

    override fun clear() {
        // No WHERE clause, so every profile row is removed.
        val sql = "DELETE FROM profile_table"
        b_2.e(database, false, true) { connection ->
            val statement = connection.R1(sql)
            try {
                statement.O1()
            } finally {
                statement.close()
            }
            // The block's result is not used, so it returns Unit.
            Unit
        }
    }

    override suspend fun insert(db: UserDb) {
        b_2.g(database, false, true) { connection ->
            insertionAdapter.d(connection, db)
        }
    }

    companion object {
        fun getConverters(): List<Any> = emptyList()
    }
}
