package app.loyalty

import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationHistoryGroup

/** The user's operation history, grouped by day (OperationHistoryRepositoryImpl). */
interface OperationHistoryRepository {
    suspend fun getOperationHistoryGroups(): List<OperationHistoryGroup>
}
