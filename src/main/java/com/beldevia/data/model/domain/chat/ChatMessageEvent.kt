/*
 * Describes the updates a chat can emit about its messages, each tagged with its chat id, so
 * consumers can branch over the sealed subtypes exhaustively.
 */
package com.beldevia.data.model.domain.chat

sealed class ChatMessageEvent(open val chatId: String) {
    /**
     * Empty carries a blank chat id and no message.
     */
    object Empty : ChatMessageEvent("")
    data class Sent(override val chatId: String, val message: ChatMessage) : ChatMessageEvent(chatId)
    data class NewReceived(override val chatId: String, val message: ChatMessage) :
        ChatMessageEvent(chatId)

    data class Changed(override val chatId: String, val message: ChatMessage) :
        ChatMessageEvent(chatId)

    /**
     * A removal carries only the message id.
     */
    data class Removed(override val chatId: String, val messageId: String) :
        ChatMessageEvent(chatId)
}
