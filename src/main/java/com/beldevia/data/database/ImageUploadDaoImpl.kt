/*
 * Stores and queries image uploads per premise in the Room database. Inserts go through
 * ImageUploadInsertionAdapter, which replaces a conflicting row. findByPath and deleteByPath both
 * filter image_uploads by premise_id and run through performSuspending, the query on a read-only
 * connection and the delete in a writable transaction.
 */
package com.beldevia.data.database

import androidx.room.util.performSuspending
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import app.checklist.db.ImageUploadDao
import com.beldevia.data.model.db.ImageUploadDb
import com.beldevia.data.model.domain.checklist.ImageUploadRow
import kotlin.reflect.KClass

class ImageUploadDaoImpl(
    private val __db: RoomDatabase
) : ImageUploadDao {
    private val __insertionAdapterOfImageCachedDb: EntityInsertAdapter<ImageUploadDb>

    init {
        this.__insertionAdapterOfImageCachedDb = ImageUploadInsertionAdapter()
    }

    public override suspend fun insert(image: ImageUploadDb): Unit {
        performSuspending(__db, false, true) { _connection ->
            __insertionAdapterOfImageCachedDb.insert(_connection, image)
        }
    }

    /**
     * Returns every upload of the premise as local URI and file number pairs, in the order SQLite
     * yields them; no match gives an empty list.
     */
    public override suspend fun findByPath(premiseId: String): List<ImageUploadRow> {
        val _sql: String = "\n        SELECT local_uri AS localUri, file_number AS fileNumber \n        FROM image_uploads \n        WHERE premise_id = ?\n    "
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, premiseId)
                // Indexes are fixed at 0 and 1 because the SELECT lists exactly localUri and then
                // fileNumber; reordering that list means changing these.
                val _columnIndexOfLocalUri: Int = 0
                val _columnIndexOfFileNumber: Int = 1
                val _result: MutableList<ImageUploadRow> = mutableListOf<ImageUploadRow>()
                while (_stmt.step()) {
                    val _item: ImageUploadRow
                    val _tmpLocalUri: String
                    _tmpLocalUri = _stmt.getText(_columnIndexOfLocalUri)
                    val _tmpFileNumber: Int
                    // Read as a 64-bit integer and narrowed to Int, which keeps only the low 32
                    // bits of larger values.
                    _tmpFileNumber = _stmt.getLong(_columnIndexOfFileNumber).toInt()
                    _item = ImageUploadRow(_tmpLocalUri, _tmpFileNumber)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes all uploads of one premise; for a premise with none, nothing changes.
     */
    public override suspend fun deleteByPath(premiseId: String): Unit {
        val _sql: String = "DELETE FROM image_uploads WHERE premise_id = ?"
        performSuspending(__db, false, true) { _connection ->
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

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
