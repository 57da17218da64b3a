/*
 * Declares storage operations for a premise's checklist data, which is split into info, types,
 * categories and remarks, and many of these operations are keyed by premise id. Two default
 * methods build on the abstract ones: saveChecklist stores a whole FlatChecklistEntities, and
 * updateChecklist removes everything stored for the premise behind a checklist id.
 * observeChecklistInfo and observeChecklistTypes return Flows, while the others are suspend calls.
 */
package app.checklist.db

import kotlinx.coroutines.flow.Flow
import com.beldevia.data.model.db.ChecklistCategoryDb
import com.beldevia.data.model.db.ChecklistRemarkDb
import com.beldevia.data.model.db.ChecklistTypeDb
import com.beldevia.data.model.db.PremiseChecklistsDb
import com.beldevia.data.model.mappers.FlatChecklistEntities

interface ChecklistRepository {
    suspend fun setSyncFlag(premiseId: String, value: Boolean)
    suspend fun saveInfo(e: PremiseChecklistsDb)
    suspend fun saveTypes(items: List<ChecklistTypeDb>)
    suspend fun findTypes(premiseId: String): List<ChecklistTypeDb>
    suspend fun findRemarks(premiseId: String): List<ChecklistRemarkDb>
    fun observeChecklistInfo(premiseId: String): Flow<PremiseChecklistsDb?>
    fun observeChecklistTypes(premiseId: String): Flow<List<ChecklistTypeDb>>
    suspend fun findInfo(premiseId: String): PremiseChecklistsDb?
    suspend fun deleteInfo(premiseId: String)
    suspend fun deleteTypes(premiseId: String)
    suspend fun updateTypes(items: List<ChecklistTypeDb>)
    suspend fun replaceKey(old: String, new: String)
    suspend fun saveCategories(items: List<ChecklistCategoryDb>)
    suspend fun findCategories(premiseId: String): List<ChecklistCategoryDb>
    suspend fun deleteCategories(premiseId: String)
    suspend fun saveCategory(item: ChecklistCategoryDb)
    suspend fun saveRemarks(items: List<ChecklistRemarkDb>)
    suspend fun deleteRemarks(premiseId: String)
    suspend fun replaceRemarkKey(old: String, new: String)
    suspend fun deleteChecklist(premiseId: String)
    suspend fun loadPremiseIds(): List<String>
    suspend fun findRemarkIds(premiseId: String): List<String?>
    suspend fun deleteChecklistKey(premiseId: String)
    suspend fun fetchPremiseId(checklistId: String): String?
    suspend fun clearChecklistCache(premiseId: String)
    /**
     * Writes the four parts one after another in a fixed order, and if one save throws, the parts
     * after it are not written.
     */
    suspend fun saveChecklist(item: FlatChecklistEntities) {
        saveInfo(item.info)
        saveTypes(item.types)
        saveCategories(item.categories)
        saveRemarks(item.remarks)
    }

    /**
     * If no premise is found for checklistId, it returns without doing anything. Otherwise it
     * removes the premise's types, categories, info and remarks, in that order, and then calls
     * clearChecklistCache.
     */
    suspend fun updateChecklist(checklistId: String) {
        val premiseId = fetchPremiseId(checklistId) ?: return
        deleteTypes(premiseId)
        deleteCategories(premiseId)
        deleteInfo(premiseId)
        deleteRemarks(premiseId)
        clearChecklistCache(premiseId)
    }
}
