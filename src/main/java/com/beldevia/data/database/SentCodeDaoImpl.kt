/*
 * Records, per phone, the sentAt time of a sent code, using Room adapters and hand-prepared
 * statements. insert upserts, update rewrites a matching row, getByPhone reads a row back and
 * clearCodes empties the table. The suspend methods go through performSuspending, while clearCodes
 * uses performBlocking and so holds the calling thread until the delete finishes.
 */
package com.beldevia.data.database

import app.checklist.db.SentCodeDao
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.beldevia.data.model.db.SentCodeDb
import kotlin.reflect.KClass

class SentCodeDaoImpl(
    private val __db: RoomDatabase,
) : SentCodeDao {
  private val __insertAdapterOfSentCodeDb: EntityInsertAdapter<SentCodeDb> =
      object : EntityInsertAdapter<SentCodeDb>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `SentCodeDb` (`phone`,`sentAt`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: SentCodeDb) {
          statement.bindText(1, entity.phone)
          statement.bindLong(2, entity.sentAt)
        }
      }

  /**
   * Binds phone twice, once as the new value and once in the WHERE clause, so the key stays as it
   * is and only sentAt changes. OR ABORT stops the statement on a constraint failure.
   */
  private val __updateAdapterOfSentCodeDb: EntityDeleteOrUpdateAdapter<SentCodeDb> =
      object : EntityDeleteOrUpdateAdapter<SentCodeDb>() {
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `SentCodeDb` SET `phone` = ?,`sentAt` = ? WHERE `phone` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: SentCodeDb) {
          statement.bindText(1, entity.phone)
          statement.bindLong(2, entity.sentAt)
          statement.bindText(3, entity.phone)
        }
      }

  private val __deleteAdapterOfSentCodeDb: EntityDeleteOrUpdateAdapter<SentCodeDb> =
      object : EntityDeleteOrUpdateAdapter<SentCodeDb>() {
        protected override fun createQuery(): String = "DELETE FROM `SentCodeDb` WHERE `phone` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: SentCodeDb) {
          statement.bindText(1, entity.phone)
        }
      }

  public override fun clearCodes(): Unit {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM sentcodedb"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes db.sentAt to the row whose phone equals db.phone.
   */
  public override suspend fun update(db: SentCodeDb) {
    // handle returns the number of changed rows, which is discarded here. A phone with no row
    // changes nothing and raises no error.
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfSentCodeDb.handle(_connection, db)
    }
  }

  public override suspend fun insert(db: SentCodeDb) {
    // A row that clashes on a unique or primary key is replaced rather than failing the call, so
    // inserting again for a phone refreshes its sentAt.
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSentCodeDb.insert(_connection, db)
    }
  }

  public override suspend fun getByPhone(phone: String): SentCodeDb? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM sentcodedb WHERE phone=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, phone)
      val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
      val _columnIndexOfSentAt: Int = getColumnIndexOrThrow(_stmt, "sentAt")
      val _result: SentCodeDb?
      if (_stmt.step()) {
        val _tmpPhone: String
        _tmpPhone = _stmt.getText(_columnIndexOfPhone)
        val _tmpSentAt: Long
        _tmpSentAt = _stmt.getLong(_columnIndexOfSentAt)
        _result = SentCodeDb(_tmpPhone,_tmpSentAt)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty since phone and sentAt are plain String and Long columns needing no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
