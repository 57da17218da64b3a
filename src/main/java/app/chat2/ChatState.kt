package app.chat2

import app.chat.ChatItem

/**
 * Mutable holder; setChatMessage replaces the current ChatItem outright.
 */
interface ChatState {
    val message: ChatItem
    fun setChatMessage(replacement: ChatItem)
}
