package app.acceptance2

import app.api.ClientApi
import app.db.migrations.AcceptanceDao
import app.db.migrations.PropertyDao
import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.db.AcceptanceDb
import com.beldevia.data.model.mappers.acceptanceservice.toDomain

/**
 * The checklist comes from the server; the ticked items are kept per premise and checklist in the
 * acceptance table, as one comma-separated string of item ids.
 */
internal class AcceptanceChecklistRepositoryImpl(
    private val api: ClientApi,
    private val propertyDao: PropertyDao,
    private val acceptanceDao: AcceptanceDao
) : AcceptanceChecklistRepository {

    override suspend fun getChecklist(checklistId: String) =
        api.getChecklistElements(checklistId).data.toDomain()

    override suspend fun getSelection(checklistId: String): List<String> {
        val premiseId = propertyDao.getSelectedProperty()?.id ?: throw PremiseNotSelectedException()
        // No row yet means nothing has been ticked on this premise.
        val stored = runCatching { acceptanceDao.findById(premiseId, checklistId) }.getOrNull()
        return stored?.elements?.split(SEPARATOR)?.filter { it.isNotEmpty() } ?: emptyList()
    }

    override suspend fun saveSelection(checklistId: String, ids: List<String>) {
        val premiseId = propertyDao.getSelectedProperty()?.id ?: throw PremiseNotSelectedException()
        acceptanceDao.insert(AcceptanceDb(premiseId, checklistId, ids.joinToString(SEPARATOR)))
    }

    private companion object {
        const val SEPARATOR = ","
    }
}
