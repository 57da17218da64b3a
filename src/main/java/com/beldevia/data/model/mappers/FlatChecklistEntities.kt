/*
 * Holds the four row lists built by toFlatDb: one premise row plus its types, categories and
 * remarks, which are linked only through their id fields.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.db.ChecklistCategoryDb
import com.beldevia.data.model.db.ChecklistRemarkDb
import com.beldevia.data.model.db.ChecklistTypeDb
import com.beldevia.data.model.db.PremiseChecklistsDb

data class FlatChecklistEntities(
    val info: PremiseChecklistsDb,
    val types: List<ChecklistTypeDb>,
    val categories: List<ChecklistCategoryDb>,
    val remarks: List<ChecklistRemarkDb>
)
