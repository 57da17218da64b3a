/*
 * Reads and writes acceptance rows over the Room database. Inserts go through one insert adapter
 * that replaces any conflicting row. Lookups and deletes prepare their SQL on a connection
 * supplied by Room's perform helpers, bind id and checklistId as text, step the statement and
 * close it in a finally block. The suspending methods run through performSuspending, while
 * deleteAll blocks the calling thread.
 */
package com.beldevia.data.database

import androidx.room.util.performSuspending
import androidx.room.util.performBlocking
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import app.checklist.db.AcceptanceDao
import com.beldevia.data.model.db.AcceptanceDb
import kotlin.reflect.KClass

class AcceptanceDaoImpl(private val __db: RoomDatabase) : AcceptanceDao {
    /**
     * Built once in init and reused for every insert; it binds id, checklistId and the nullable
     * elements in column order.
     */
    private val __insertionAdapterOfAcceptanceDb: EntityInsertAdapter<AcceptanceDb>

    init {
        this.__insertionAdapterOfAcceptanceDb = object : EntityInsertAdapter<AcceptanceDb>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `acceptance` (`id`,`checklistId`,`elements`) VALUES (?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: AcceptanceDb) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.checklistId)
                val _tmpElements: String? = entity.elements
                // A parameter left unbound is NULL
                if (_tmpElements != null) {
                    statement.bindText(3, _tmpElements)
                }
            }
        }
    }

    public override suspend fun insert(acceptance: AcceptanceDb) {
        // Uses a writable connection inside a transaction; INSERT OR REPLACE overwrites a row that
        // conflicts on a unique key instead of failing.
        performSuspending(__db, false, true) { _connection ->
            __insertionAdapterOfAcceptanceDb.insert(_connection, acceptance)
        }
    }

    /**
     * Returns the single matching row and reads only the first row if several match; an empty
     * result throws IllegalStateException instead of returning null.
     */
    public override suspend fun findById(id: String, checklistId: String): AcceptanceDb {
        val _sql: String = "SELECT * FROM acceptance WHERE id=? AND checklistId=?"
        // Opens a read-only connection outside a transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                _argIndex = 2
                _stmt.bindText(_argIndex, checklistId)
                // Positions are looked up by column name because SELECT * fixes no order; a
                // missing column throws here.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfChecklistId: Int = getColumnIndexOrThrow(_stmt, "checklistId")
                val _columnIndexOfElements: Int = getColumnIndexOrThrow(_stmt, "elements")
                val _result: AcceptanceDb
                if (_stmt.step()) {
                    val _tmpId: String = _stmt.getText(_columnIndexOfId)
                    val _tmpChecklistId: String = _stmt.getText(_columnIndexOfChecklistId)
                    val _tmpElements: String?
                    if (_stmt.isNull(_columnIndexOfElements)) {
                        _tmpElements = null
                    } else {
                        _tmpElements = _stmt.getText(_columnIndexOfElements)
                    }
                    _result = AcceptanceDb(_tmpId, _tmpChecklistId, _tmpElements)
                } else {
                    throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.beldevia.`data`.model.db.AcceptanceDb>.")
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement even when binding, reading or
                // the empty-result throw fails.
                _stmt.close()
            }
        }
    }

    /**
     * Clears the whole table on the caller's thread, in a writable transaction, through
     * performBlocking.
     */
    public override fun deleteAll(): Unit {
        val _sql: String = "DELETE FROM acceptance"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes only the row matching both id and checklistId; no match deletes nothing and raises
     * no error.
     */
    public override suspend fun deleteById(id: String, checklistId: String): Unit {
        val _sql: String = "DELETE FROM acceptance WHERE id=? AND checklistId=?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                _argIndex = 2
                _stmt.bindText(_argIndex, checklistId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Needs no type converters, since every column binds as plain text.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
