package com.beldevia.data.model.domain.authentication

data class TicketTypeLink(
    val id: String,
    val name: String,
)
