/*
 * Lists four operation states, used by Operation and OperationHistoryDetail.
 */
package com.beldevia.data.model.domain.loyalty_program.operation_history

enum class OperationStatus {
    IN_PROCESSING, FINISHED, ERROR, CANCELED
}
