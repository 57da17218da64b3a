package com.beldevia.data.model.domain.requests

data class TicketType(
    val id: String,
    val name: String,
)
