/*
 * Holds one invoice's full breakdown: accrued total, opening debt, privileges, penalty,
 * recalculation, final total and per-service sums; rensatorUrl may be null.
 */
package com.beldevia.data.model.domain.invoice

import java.util.Date

data class InvoiceDetail(
    val id: Int,
    val date: Date,
    val periodDate: String,
    val rensatorUrl: String?,
    val totalAccrued: Float,
    val debtOnPeriodStart: Float,
    val privileges: Float,
    val penalty: Float,
    val recalculation: Float,
    val total: Float,
    val services: List<InvoiceService>
)
