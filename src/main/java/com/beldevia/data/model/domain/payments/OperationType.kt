/*
 * Two-state enum marking whether an operation was paid or accrued.
 */
package com.beldevia.data.model.domain.payments

enum class OperationType {
    PAID,
    ACCRUED
}
