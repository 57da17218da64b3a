/*
 * Groups OperationHistoryDetailV2 items under a single title string.
 */
package com.beldevia.data.model.domain.loyalty_program.operation_history

data class OperationHistoryGroup(
    val title: String,
    val items: List<OperationHistoryDetailV2>
)
