package storage

import com.beldevia.data.model.db.CategoryWithRemarks
import com.beldevia.data.model.db.ChecklistCategoryDb
import com.beldevia.data.model.db.ChecklistIdempotencyKey
import com.beldevia.data.model.db.ChecklistRemarkDb
import com.beldevia.data.model.db.PremiseChecklistWithTypes
import com.beldevia.data.model.mappers.FlatChecklistEntities
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * The cached checklists of a premise, read with their types, categories and remarks.
 */
interface ChecklistDao {
    fun observeChecklistInfo(premiseId: String): Flow<PremiseChecklistWithTypes?>

    suspend fun findInfo(premiseId: String): PremiseChecklistWithTypes?

    fun observeCategoryRemarks(categoryId: String): Flow<CategoryWithRemarks?>

    suspend fun findCategory(categoryId: String): CategoryWithRemarks?

    suspend fun findChecklistId(premiseId: String): String?

    suspend fun findAvailableDate(premiseId: String): Date?

    suspend fun findIdempotencyKeys(premiseId: String): List<ChecklistIdempotencyKey>

    suspend fun replaceKey(checklistId: String, key: String)

    suspend fun saveSelectedChecklist(premiseId: String, checklistId: String)

    suspend fun resetChecklists(premiseId: String)

    suspend fun setSyncFlag(premiseId: String, flag: Boolean)

    suspend fun saveCategory(category: ChecklistCategoryDb)

    suspend fun saveRemarks(remarks: List<ChecklistRemarkDb>)

    suspend fun saveChecklist(checklist: FlatChecklistEntities)

    suspend fun deleteInfo(premiseId: String)

    suspend fun deletePremise(premiseId: String)

    suspend fun clearPremise(premiseId: String)

    suspend fun clearChecklistCache()
}
