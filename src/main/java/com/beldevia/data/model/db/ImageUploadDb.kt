/*
 * Room record of an uploaded local image, keyed by its local URI, so each URI is stored at most
 * once.
 */
package com.beldevia.data.model.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "image_uploads",
    indices = [
        Index(value = ["categoryId"])
    ]
)
/**
 * uploadedAt is set in milliseconds when the object is created, not when the row is inserted.
 */
data class ImageUploadDb(
    @PrimaryKey val localUri: String,
    val categoryId: String,
    val premiseId: String,
    val fileNumber: Int,
    val uploadedAt: Long = System.currentTimeMillis()
)
