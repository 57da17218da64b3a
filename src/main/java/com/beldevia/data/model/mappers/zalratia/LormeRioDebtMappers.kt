/*
 * Converts a network debt response into the domain form, copying the title, month and document
 * code and pairing each of the accrued, paid and total-debt titles with its value as a DebtStat.
 */
package com.beldevia.data.model.mappers.zalratia

import com.beldevia.data.model.domain.zalratia.DebtStat
import com.beldevia.data.model.domain.zalratia.LormeRioDebtResponse
import com.beldevia.data.model.network.zalratia.LormeRioDebtResponseNt

fun LormeRioDebtResponseNt.toDomain() = LormeRioDebtResponse(
    mainTitle = mainTitle,
    monthName = monthName,
    documentCode = documentCode,
    accrued = DebtStat(
        name = accruedTitle,
        value = totalAccrued
    ),
    paid = DebtStat(
        name = paidTitle,
        value = totalPaid
    ),
    totalDebt = DebtStat(
        name = totalDebtTitle,
        value = totalDebt
    )
)
