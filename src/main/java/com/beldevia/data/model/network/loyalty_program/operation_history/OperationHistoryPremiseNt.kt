package com.beldevia.data.model.network.loyalty_program.operation_history

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OperationHistoryPremiseNt(
    val id: String,
    val address: String,
)
