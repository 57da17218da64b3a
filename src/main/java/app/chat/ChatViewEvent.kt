package app.chat

import com.beldevia.data.model.domain.chat.ChatMessage

/**
 * What happened to one message of the open chat: sent by this user, received, changed, removed,
 * or chosen for a retry.
 */
sealed class ChatViewEvent : ChatActionRoot() {
    data class Sent(val message: ChatItem) : ChatViewEvent()

    data class NewReceived(val message: ChatItem) : ChatViewEvent()

    data class Changed(val message: ChatItem) : ChatViewEvent()

    data class Removed(val messageId: String) : ChatViewEvent()

    data class Retry(val message: ChatMessage) : ChatViewEvent()
}
