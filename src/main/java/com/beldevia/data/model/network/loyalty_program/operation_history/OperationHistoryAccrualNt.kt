/*
 * An accrual entry with a Long date, a Float amount and a String status.
 */
package com.beldevia.data.model.network.loyalty_program.operation_history

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OperationHistoryAccrualNt(
    val date: Long,
    val amount: Float,
    val status: String
)
