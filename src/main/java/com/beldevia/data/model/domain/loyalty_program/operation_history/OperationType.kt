/*
 * Enum naming two kinds of loyalty operation: a payment or an accrual.
 */
package com.beldevia.data.model.domain.loyalty_program.operation_history

enum class OperationType {
    PAYMENT,
    ACCRUAL,
}
