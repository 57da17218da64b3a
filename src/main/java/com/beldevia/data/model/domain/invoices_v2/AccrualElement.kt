/*
 * One accrual line: BigDecimal amount and cost, optional tariff, integer quantity.
 */
package com.beldevia.data.model.domain.invoices_v2

import java.math.BigDecimal

data class AccrualElement(
    val id: String,
    val name: String,
    val amount: BigDecimal,
    val tariff: String?,
    val quantity: Int,
    val cost: BigDecimal
)
