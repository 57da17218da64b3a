/*
 * Holds one debt block, with four titles, a month name, three Float amounts (accrued, paid, total
 * debt) and a document code. All nine fields are required and non-null, so
 * LormeRioDebtResponseNtJsonAdapter rejects a body that lacks any of them.
 */
package com.beldevia.data.model.network.zalratia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LormeRioDebtResponseNt(
    @Json(name = "debt_block_title")
    val mainTitle: String,
    @Json(name = "debt_block_accrued_title")
    val accruedTitle: String,
    @Json(name = "debt_block_paid_title")
    val paidTitle: String,
    @Json(name = "debt_block_total_debt_title")
    val totalDebtTitle: String,
    @Json(name = "debt_block_month")
    val monthName: String,
    @Json(name = "debt_block_accrued")
    val totalAccrued: Float,
    @Json(name = "debt_block_paid")
    val totalPaid: Float,
    @Json(name = "debt_block_total_debt")
    val totalDebt: Float,
    @Json(name = "document_code")
    val documentCode: String
)
