/*
 * Holds one page of chat messages and whether another page follows.
 */
package com.beldevia.data.model.domain.chat

data class ChatMessagesPage(val messages: List<ChatMessage>, val hasNext: Boolean)
