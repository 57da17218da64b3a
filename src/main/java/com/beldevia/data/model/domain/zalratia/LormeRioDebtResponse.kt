/*
 * Holds one month's accrued, paid and total debt figures, with a title and document code.
 */
package com.beldevia.data.model.domain.zalratia

data class LormeRioDebtResponse(
    val mainTitle: String,
    val monthName: String,
    val accrued: DebtStat,
    val paid: DebtStat,
    val totalDebt: DebtStat,
    val documentCode: String
)
