package com.beldevia.data.model.domain.chat

data class ChatInfo(
    val id: String,
    val users: List<ChatUser>,
)
