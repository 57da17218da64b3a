/*
 * Turns a domain chat message into the matching ChatItem variant, keeping the message and sender
 * name and marking the item as the user's own when its senderId equals the given userId.
 */
package app.chat

import com.beldevia.data.model.domain.chat.ChatMessage

fun ChatMessage.toMessageItem(
    userId: String,
    senderName: String,
): ChatItem {
    // Used as an expression with no else branch, so it must cover every ChatMessage subtype; a new
    // subtype stops compilation until it gets a branch here.
    return when (this) {
        is ChatMessage.Text -> {
            ChatItem.Text(
                message = this,
                userName = senderName,
                sentByUser = senderId == userId
            )
        }

        is ChatMessage.Image -> {
            ChatItem.Image(
                message = this,
                userName = senderName,
                sentByUser = senderId == userId
            )
        }

        is ChatMessage.File -> {
            ChatItem.File(
                message = this,
                userName = senderName,
                sentByUser = senderId == userId
            )
        }
    }
}

/**
 * Maps a message the user sent: the sender id is compared with itself, so the item is the user's.
 */
@JvmName("toSentMessageItem")
fun toMessageItem(message: ChatMessage, senderId: String, senderName: String): ChatItem =
    message.toMessageItem(senderId, senderName)
