/*
 * Loads the operation history from the client API, maps each entry to its domain form and groups
 * entries under a date title made by formatDateRu.
 */
package app.loyalty

import app.api.ClientApi
import app.util.formatDateRu
import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationHistoryGroup
import com.beldevia.data.model.mappers.loyalty_program.toDomain

class OperationHistoryRepositoryImpl(
    private val api: ClientApi,
) : OperationHistoryRepository {
    /**
     * groupBy keeps keys in first-seen order, so group order follows the order the API returns
     * entries in.
     */
    override suspend fun getOperationHistoryGroups(): List<OperationHistoryGroup> =
        api.getOperationHistory()
            .map { it.toDomain() }
            .groupBy { data -> data.date.formatDateRu() }
            .map { (title, data) -> OperationHistoryGroup(title, data) }
}
