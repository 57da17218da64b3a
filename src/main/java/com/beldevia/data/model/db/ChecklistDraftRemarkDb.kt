/*
 * Room entity for one remark's checked state inside a checklist draft. It links to
 * ChecklistDraftDb through the composite key (draftId, premiseId), so deleting that draft row also
 * deletes its remarks.
 */
package com.beldevia.data.model.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexing both foreign-key columns lets Room find the child rows for a cascading delete without
 * scanning the whole table.
 */
@Entity(
    tableName = "checklist_draft_remarks",
    foreignKeys = [
        ForeignKey(
            entity = ChecklistDraftDb::class,
            parentColumns = ["draftId", "premiseId"],
            childColumns = ["draftId", "premiseId"],
            onDelete = ForeignKey.CASCADE,
        )
    ],
    indices = [Index(value = ["draftId", "premiseId"])],
)
/**
 * Only remarkId is the primary key, so a remark id can be stored for just one draft at a time.
 */
data class ChecklistDraftRemarkDb(
    @PrimaryKey val remarkId: String,
    val draftId: String,
    val premiseId: String,
    val checked: Boolean,
)
