/*
 * A payment entry with an id, a Long date, an amount, a status and an optional premise.
 */
package com.beldevia.data.model.network.loyalty_program.operation_history

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OperationHistoryPaymentNt(
    val id: String,
    val date: Long,
    val amount: Float,
    val status: OperationStatusNt,
    val premise: OperationHistoryPremiseNt?
)
