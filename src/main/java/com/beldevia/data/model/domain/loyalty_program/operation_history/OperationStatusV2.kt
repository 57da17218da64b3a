/*
 * Repeats the four OperationStatus states and adds UNKNOWN; OperationHistoryDetailV2 uses it.
 */
package com.beldevia.data.model.domain.loyalty_program.operation_history

enum class OperationStatusV2 {
    IN_PROCESSING, FINISHED, ERROR, CANCELED, UNKNOWN
}
