/*
 * Declares three operation kinds: ACCRUAL, INVOICE and BUILDING_RENOVATION.
 */
package com.beldevia.data.model.domain.bills_v2

enum class OperationType {
    ACCRUAL, INVOICE, BUILDING_RENOVATION
}
