/*
 * Room entity for a checklist type attached to a premise. It is deleted along with the
 * PremiseChecklistsDb row it points to, and it is indexed by premiseId for the relation that
 * groups types under a premise.
 */
package com.beldevia.data.model.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    tableName = "checklist_types",
    foreignKeys = [
        ForeignKey(
            entity = PremiseChecklistsDb::class,
            parentColumns = ["id"],
            childColumns = ["premiseId"],
            onDelete = ForeignKey.CASCADE,
        )
    ],
    indices = [Index(value = ["premiseId"])],
)
/**
 * Room can store the Date field only through a type converter registered on the database. Every
 * block field except hasBlock is nullable, so a row can have hasBlock true and still have no
 * title, date or time zone.
 */
data class ChecklistTypeDb(
    @PrimaryKey val id: String,
    val premiseId: String,
    val typeName: String,
    val typeDescription: String?,
    val imageUrl: String?,
    val selected: Boolean,
    val hasBlock: Boolean,
    val blockTitle: String?,
    val blockSubtitle: String?,
    val blockAvailableDate: Date?,
    val blockTimeZone: String?,
    val blockUserCompleted: Boolean?,
    val idempotencyKey: String?,
)
