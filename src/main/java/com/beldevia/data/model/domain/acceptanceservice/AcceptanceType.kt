package com.beldevia.data.model.domain.acceptanceservice

data class AcceptanceType(
    val id: String,
    val name: String,
)
