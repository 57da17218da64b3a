/*
 * Stores and reads rows of pending_file_deletions through Room. Each row holds a file URI, a
 * category id, a premise id and a created_at number. Writes run through performSuspending with a
 * writable connection inside a transaction, and reads use a read-only connection outside one.
 * insert upserts a single row through the adapter field. Three suspend methods delete rows by
 * category, by premise or all at once, and two more read rows back as PendingFileDeletionDb lists
 * by category or by premise. Each hand-prepared statement is closed in a finally block, so a
 * failing step still releases it.
 */
package com.beldevia.data.database

import app.checklist.db.PendingFileDeletionDao
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.beldevia.data.model.db.PendingFileDeletionDb
import kotlin.reflect.KClass

class PendingFileDeletionDaoImpl(
    private val __db: RoomDatabase,
) : PendingFileDeletionDao {
  /**
   * Built once per DAO. bind fills the four placeholders by position, so its order must match the
   * column list in createQuery.
   */
  private val __insertAdapterOfPendingFileDeletionDb: EntityInsertAdapter<PendingFileDeletionDb> =
      object : EntityInsertAdapter<PendingFileDeletionDb>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `pending_file_deletions` (`file_uri`,`category_id`,`premise_id`,`created_at`) VALUES (?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: PendingFileDeletionDb) {
          statement.bindText(1, entity.fileUri)
          statement.bindText(2, entity.categoryId)
          statement.bindText(3, entity.premiseId)
          // created_at is bound as an integer, the same Long that delete and findByPremise read
          // back with getLong.
          statement.bindLong(4, entity.createdAt)
        }
      }

  /**
   * The adapter binds db and steps the statement. If the row clashes on a unique or primary key,
   * SQLite drops the old row and writes this one in its place.
   */
  public override suspend fun insert(db: PendingFileDeletionDb) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPendingFileDeletionDb.insert(_connection, db)
    }
  }

  /**
   * Removes every row whose category_id equals categoryId and returns nothing. Zero matches is not
   * an error.
   */
  public override suspend fun getByPath(categoryId: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM pending_file_deletions WHERE category_id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, categoryId)
        // One step runs the DELETE to completion, and no rows come back.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like getByPath but matches premise_id, so it clears one premise's rows across all
   * categories.
   */
  public override suspend fun findByUrl(premiseId: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM pending_file_deletions WHERE premise_id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, premiseId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the whole table in one statement, removing rows of every category and premise.
   */
  public override suspend fun getAll() {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM pending_file_deletions"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the rows of one category without removing them, and returns an empty list when none
   * match. The query has no ORDER BY, so row order is whatever SQLite yields.
   */
  public override suspend fun delete(categoryId: String): List<PendingFileDeletionDb> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM pending_file_deletions WHERE category_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, categoryId)
      // Column positions are looked up by name once, before stepping, so SELECT * still maps
      // correctly if the table's column order changes. A missing column throws.
      val _columnIndexOfFileUri: Int = getColumnIndexOrThrow(_stmt, "file_uri")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _columnIndexOfPremiseId: Int = getColumnIndexOrThrow(_stmt, "premise_id")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _result: MutableList<PendingFileDeletionDb> = mutableListOf()
      // Each true step is one row, mapped in constructor order: fileUri, categoryId, premiseId,
      // createdAt. For example, three matching rows give a three-element list.
      while (_stmt.step()) {
        val _item: PendingFileDeletionDb
        val _tmpFileUri: String
        _tmpFileUri = _stmt.getText(_columnIndexOfFileUri)
        val _tmpCategoryId: String
        _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
        val _tmpPremiseId: String
        _tmpPremiseId = _stmt.getText(_columnIndexOfPremiseId)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        _item = PendingFileDeletionDb(_tmpFileUri,_tmpCategoryId,_tmpPremiseId,_tmpCreatedAt)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /** The pending deletions of one premise, read like delete(categoryId) reads a category's. */
  public override suspend fun findByPremise(premiseId: String): List<PendingFileDeletionDb> =
      performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM pending_file_deletions WHERE premise_id = ?")
    try {
      _stmt.bindText(1, premiseId)
      val _result: MutableList<PendingFileDeletionDb> = mutableListOf()
      // Unlike delete, this resolves column positions inside the loop for each row, getting the
      // same values every time.
      while (_stmt.step()) {
        _result.add(PendingFileDeletionDb(
            _stmt.getText(getColumnIndexOrThrow(_stmt, "file_uri")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "category_id")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "premise_id")),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "created_at"))))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every column is a String or a Long, which Room binds without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
