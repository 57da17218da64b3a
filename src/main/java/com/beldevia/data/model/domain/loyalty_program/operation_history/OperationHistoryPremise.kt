package com.beldevia.data.model.domain.loyalty_program.operation_history

data class OperationHistoryPremise(
    val id: String,
    val address: String,
)
