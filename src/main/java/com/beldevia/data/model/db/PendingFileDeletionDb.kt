/*
 * Room queue of file URIs waiting for deletion. Each URI can be queued only once.
 */
package com.beldevia.data.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pending_file_deletions")
data class PendingFileDeletionDb(
    @PrimaryKey val fileUri: String,
    val categoryId: String,
    val premiseId: String,
    val createdAt: Long = System.currentTimeMillis()
)
