package com.beldevia.data.model.network.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnreadNotificationsCountResponse(
    val notification: Int,
    val chat: Int,
    val news: Int,
    val payments: Int,
)
