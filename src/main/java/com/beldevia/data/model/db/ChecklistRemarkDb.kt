/*
 * Room entity for a named remark with a checked flag, belonging to a checklist category.
 */
package com.beldevia.data.model.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A remark is deleted automatically when the ChecklistCategoryDb row whose id equals its
 * categoryId is deleted. The categoryId index supports those cascades and lookups by category.
 */
@Entity(
    tableName = "checklist_remarks",
    foreignKeys = [
        ForeignKey(
            entity = ChecklistCategoryDb::class,
            parentColumns = ["id"],
            childColumns = ["categoryId"],
            onDelete = ForeignKey.CASCADE,
        )
    ],
    indices = [Index(value = ["categoryId"])],
)
data class ChecklistRemarkDb(
    @PrimaryKey val id: String,
    val categoryId: String,
    val name: String,
    val checked: Boolean,
)
