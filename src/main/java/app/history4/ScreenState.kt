/*
 * Holds the loading flag and grouped history items, which default to an empty list.
 */
package app.history4

import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationHistoryGroup

data class ScreenState(
    val isLoading: Boolean,
    val items: List<OperationHistoryGroup> = emptyList()
)
