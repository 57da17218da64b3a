/*
 * Represents one operation history entry; its type must always be set, but its status may be null.
 */
package com.beldevia.data.model.domain.loyalty_program.operation_history

import java.util.Date

data class Operation(
    val id: String,
    val entity: String,
    val date: Date,
    val amount: Float,
    val operationType: OperationType,
    val operationStatus: OperationStatus?
)
