/*
 * Turns chat pages and single messages, whether from a page result or a message event, into domain
 * chat messages. Both message mappers choose the subtype by content, checking images first, then
 * files, and falling back to text. Every result is marked as sent with a blank sender name.
 */
package com.beldevia.data.model.mappers.chat

import com.beldevia.data.model.domain.chat.ChatMessage
import com.beldevia.data.model.domain.chat.ChatMessageState
import com.beldevia.data.model.domain.chat.ChatMessagesPage
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.mappers.service.toDomain
import com.beldevia.data.model.network.chat.ChatMessageNt
import com.beldevia.data.model.network.chat.ChatMessagesPageNt
import com.beldevia.data.model.network.chat.MessageEvent
import java.util.Date

/**
 * Messages are ordered newest first by their raw date. hasNext is true whenever this page holds
 * any message, so only an empty page reports that there are no further pages.
 */
fun ChatMessagesPageNt.toDomain(): ChatMessagesPage {
    return ChatMessagesPage(
        messages = results.sortedByDescending { it.date }.map { it.toDomain() },
        hasNext = results.isNotEmpty()
    )
}

// Network dates are in seconds, Date expects milliseconds
fun ChatMessageNt.toDomain(): ChatMessage {
    // A message with both images and files becomes an Image message and its files are dropped. For
    // example, a date of 90 becomes 90000 milliseconds.
    return when {
        images.isNotEmpty() -> ChatMessage.Image(
            id = id,
            senderId = authorId,
            senderName = "",
            images = images.map { it.toDomain() },
            date = Date(date * 1000L),
            state = ChatMessageState.SENT,
            isRead = isRead
        )
        files.isNotEmpty() -> ChatMessage.File(
            id = id,
            senderId = authorId,
            senderName = "",
            files = files.map { it.toDomain() },
            date = Date(date * 1000L),
            state = ChatMessageState.SENT,
            isRead = isRead
        )
        else -> ChatMessage.Text(
            id = id,
            senderId = authorId,
            senderName = "",
            text = text.orEmpty(),
            date = Date(date * 1000L),
            state = ChatMessageState.SENT,
            isRead = isRead
        )
    }
}

fun MessageEvent.toDomain(): ChatMessage {
    // Event fields may be null. A null or empty image or file list falls through to the next case,
    // and a missing read flag counts as unread.
    return when {
        !images.isNullOrEmpty() -> ChatMessage.Image(
            id = id,
            senderId = authorId,
            senderName = "",
            images = images?.map { it.toDomain() } ?: listOf(),
            date = Date(date * 1000L),
            state = ChatMessageState.SENT,
            isRead = isRead ?: false
        )
        !files.isNullOrEmpty() -> ChatMessage.File(
            id = id,
            senderId = authorId,
            senderName = "",
            files = files?.map { it.toDomain() } ?: listOf(),
            date = Date(date * 1000L),
            state = ChatMessageState.SENT,
            isRead = isRead ?: false
        )
        else -> ChatMessage.Text(
            id = id,
            senderId = authorId,
            senderName = "",
            text = text.orEmpty(),
            date = Date(date * 1000L),
            state = ChatMessageState.SENT,
            isRead = isRead ?: false
        )
    }
}
