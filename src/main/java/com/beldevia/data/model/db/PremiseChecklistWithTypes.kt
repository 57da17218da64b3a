/*
 * Room reads a premise together with its checklist types, matching each type's premiseId to the
 * premise id. It is not a table.
 */
package com.beldevia.data.model.db

import androidx.room.Embedded
import androidx.room.Relation

data class PremiseChecklistWithTypes(
    @Embedded val premise: PremiseChecklistsDb,
    @Relation(
        entity = ChecklistTypeDb::class,
        parentColumn = "id",
        entityColumn = "premiseId",
    )
    val types: List<TypeWithCategories>,
)
