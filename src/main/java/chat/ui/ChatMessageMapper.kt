package chat.ui

import com.beldevia.data.model.domain.chat.ChatMessage

// Wraps a domain message into its list item; the flag marks messages sent by the current user.
fun ChatMessage.toChatItem(userId: String, senderName: String): ChatItem = when (this) {
    is ChatMessage.Text -> ChatItem.TextItem(this, senderName, this.senderId == userId)
    is ChatMessage.Image -> ChatItem.ImageItem(this, senderName, this.senderId == userId)
    is ChatMessage.File -> ChatItem.FileItem(this, senderName, this.senderId == userId)
}
