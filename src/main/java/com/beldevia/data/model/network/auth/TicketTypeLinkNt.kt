package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketTypeLinkNt(
    val id: String,
    val name: String,
)
