package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketTypeNt(
    val id: String,
    val name: String,
)
