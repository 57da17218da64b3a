package com.beldevia.data.model.network.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnreadNotificationsResponse(
    val chats: List<ChatNotificationsInfo>,
)
