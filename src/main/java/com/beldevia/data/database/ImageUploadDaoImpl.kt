package com.beldevia.data.database

import L2.g_2
import L2.y
import R2.b_2
import V2.d_2
import app.checklist.db.ImageUploadDao
import com.beldevia.data.model.db.ImageUploadDb
import com.beldevia.data.model.domain.checklist.ImageUploadRow

class ImageUploadDaoImpl(
    private val __db: y
) : ImageUploadDao {
    private val __insertionAdapterOfImageCachedDb: g_2<ImageUploadDb>

    init {
        this.__insertionAdapterOfImageCachedDb = ImageUploadInsertionAdapter()
    }

    public override suspend fun insert(image: ImageUploadDb): Unit {
        b_2.g(__db, false, true) { _connection ->
            __insertionAdapterOfImageCachedDb.d(_connection, image)
        }
    }

    /**
     * The parameter is a premise id; a premise with no uploads gives an empty list.
     */
    public override suspend fun findByPath(premiseId: String): List<ImageUploadRow> {
        // Aliases map the snake_case columns to the names ImageUploadRow takes.
        val _sql: String = "\n        SELECT local_uri AS localUri, file_number AS fileNumber \n        FROM image_uploads \n        WHERE premise_id = ?\n    "
        return b_2.g(__db, true, false) { _connection ->
            val _stmt: d_2 = _connection.R1(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.m0(_argIndex, premiseId)
                // Positions are fixed by the SELECT order, so no lookup by name is needed.
                val _columnIndexOfLocalUri: Int = 0
                val _columnIndexOfFileNumber: Int = 1
                val _result: MutableList<ImageUploadRow> = mutableListOf<ImageUploadRow>()
                // Without ORDER BY, rows come back in whatever order SQLite returns them.
                while (_stmt.O1()) {
                    val _item: ImageUploadRow
                    val _tmpLocalUri: String
                    _tmpLocalUri = _stmt.x1(_columnIndexOfLocalUri)
                    val _tmpFileNumber: Int
                    // Read as Long and narrowed to Int; a value beyond Int range wraps around.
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
     * Removes every upload row for the premise; matching no rows is not an error.
     */
    public override suspend fun deleteByPath(premiseId: String): Unit {
        val _sql: String = "DELETE FROM image_uploads WHERE premise_id = ?"
        b_2.g(__db, false, true) { _connection ->
            val _stmt: d_2 = _connection.R1(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.m0(_argIndex, premiseId)
                // Stepping once runs the DELETE.
                _stmt.O1()
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        fun getRequiredConverters(): List<Any> = emptyList()
    }
}
