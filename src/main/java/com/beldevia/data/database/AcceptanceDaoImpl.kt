package com.beldevia.data.database

import L2.g_2
import L2.y
import R2.b_2
import R2.l_2
import V2.d_2
import app.checklist.db.AcceptanceDao
import com.beldevia.data.model.db.AcceptanceDb

/**
 * Every query here matches rows on both id and checklistId.
 */
class AcceptanceDaoImpl(private val __db: y) : AcceptanceDao {
    private val __insertionAdapterOfAcceptanceDb: g_2<AcceptanceDb>

    init {
        this.__insertionAdapterOfAcceptanceDb = object : g_2<AcceptanceDb>() {
            // A row that clashes on an existing key is replaced, so insert also works as an
            // update.
            override fun b(): String =
                "INSERT OR REPLACE INTO `acceptance` (`id`,`checklistId`,`elements`) VALUES (?,?,?)"

            override fun a(statement: d_2, entity: AcceptanceDb) {
                // Bind indexes start at 1 and follow the column order in the SQL above.
                statement.m0(1, entity.id)
                statement.m0(2, entity.checklistId)
                val _tmpElements: String? = entity.elements
                // A parameter left unbound is NULL
                if (_tmpElements != null) {
                    statement.m0(3, _tmpElements)
                }
            }
        }
    }

    public override suspend fun insert(acceptance: AcceptanceDb) {
        b_2.g(__db, false, true) { _connection ->
            __insertionAdapterOfAcceptanceDb.d(_connection, acceptance)
        }
    }

    public override suspend fun findById(id: String, checklistId: String): AcceptanceDb {
        val _sql: String = "SELECT * FROM acceptance WHERE id=? AND checklistId=?"
        return b_2.g(__db, true, false) { _connection ->
            val _stmt: d_2 = _connection.R1(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.m0(_argIndex, id)
                _argIndex = 2
                _stmt.m0(_argIndex, checklistId)
                // Columns are found by name because SELECT * fixes no column order.
                val _columnIndexOfId: Int = l_2.d(_stmt, "id")
                val _columnIndexOfChecklistId: Int = l_2.d(_stmt, "checklistId")
                val _columnIndexOfElements: Int = l_2.d(_stmt, "elements")
                val _result: AcceptanceDb
                // Only the first matching row is read; any further matches are ignored.
                if (_stmt.O1()) {
                    val _tmpId: String = _stmt.x1(_columnIndexOfId)
                    val _tmpChecklistId: String = _stmt.x1(_columnIndexOfChecklistId)
                    val _tmpElements: String?
                    if (_stmt.isNull(_columnIndexOfElements)) {
                        _tmpElements = null
                    } else {
                        _tmpElements = _stmt.x1(_columnIndexOfElements)
                    }
                    _result = AcceptanceDb(_tmpId, _tmpChecklistId, _tmpElements)
                } else {
                    // No match is an error rather than null, because the return type is non-null.
                    throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.beldevia.`data`.model.db.AcceptanceDb>.")
                }
                _result
            } finally {
                // Closed in finally so the statement is released even when binding, reading or the
                // empty check throws.
                _stmt.close()
            }
        }
    }

    /**
     * Unlike the other methods this one does not suspend, so it can be called outside a coroutine.
     */
    public override fun deleteAll(): Unit {
        val _sql: String = "DELETE FROM acceptance"
        b_2.e(__db, false, true) { _connection ->
            val _stmt: d_2 = _connection.R1(_sql)
            try {
                // Stepping once runs the DELETE; no rows are read back.
                _stmt.O1()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteById(id: String, checklistId: String): Unit {
        val _sql: String = "DELETE FROM acceptance WHERE id=? AND checklistId=?"
        b_2.g(__db, false, true) { _connection ->
            val _stmt: d_2 = _connection.R1(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.m0(_argIndex, id)
                _argIndex = 2
                _stmt.m0(_argIndex, checklistId)
                _stmt.O1()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        fun getRequiredConverters(): List<Any> = emptyList()
    }
}
