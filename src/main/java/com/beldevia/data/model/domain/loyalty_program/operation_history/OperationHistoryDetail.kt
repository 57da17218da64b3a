/*
 * Gives the detail of one operation using the same type and status enums as Operation, plus an
 * optional premise.
 */
package com.beldevia.data.model.domain.loyalty_program.operation_history

import java.util.Date

data class OperationHistoryDetail(
    val date: Date,
    val amount: Float,
    val operationStatus: OperationStatus?,
    val operationType: OperationType,
    val premise: OperationHistoryPremise?
)
