/*
 * Socket message payload with sender, chat and message ids, a Long date, an event type, and
 * optional text, files, images and read flag; the ids and the read flag use snake_case keys.
 */
package com.beldevia.data.model.network.chat

import com.beldevia.data.model.network.DocumentNt
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageEvent(
    val date: Long,
    @Json(name = "author_id")
    val authorId: String,
    val type: SocketEventType,
    @Json(name = "message_id")
    val id: String,
    @Json(name = "chat_id")
    val chatId: String,
    val text: String?,
    val files: List<DocumentNt>?,
    val images: List<ImageNt>?,
    @Json(name = "is_read")
    val isRead: Boolean?
)
