package app.chat

import com.beldevia.data.model.domain.chat.ChatMessage

fun ChatMessage.toMessageItem(
    userId: String,
    senderName: String,
): ChatItem {
    // There is no else branch, so this when must cover every ChatMessage subtype.
    return when (this) {
        is ChatMessage.Text -> {
            ChatItem.TextItem(
                data = this,
                name = senderName,
                isMe = senderId == userId
            )
        }

        is ChatMessage.Image -> {
            ChatItem.ImageItem(
                data = this,
                name = senderName,
                isMe = senderId == userId
            )
        }

        is ChatMessage.File -> {
            ChatItem.FileItem(
                data = this,
                name = senderName,
                isMe = senderId == userId
            )
        }
    }
}
