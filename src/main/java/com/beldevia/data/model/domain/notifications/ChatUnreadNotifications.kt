package com.beldevia.data.model.domain.notifications

data class ChatUnreadNotifications(
    val id: String,
    val unread: Int,
    val premiseId: String?,
    val appealId: String?
)
