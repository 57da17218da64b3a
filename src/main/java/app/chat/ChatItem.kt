/*
 * Wraps one chat message for display with a user name and a flag for whether the user sent it.
 * Each of the three cases narrows message to its matching ChatMessage subtype.
 */
package app.chat

import com.beldevia.data.model.domain.chat.ChatMessage

sealed class ChatItem {
    abstract val message: ChatMessage
    /**
     * Because the class is sealed, a when over Text, Image and File covers every case without an
     * else branch.
     */
    abstract val sentByUser: Boolean

    data class Text(
        override val message: ChatMessage.Text,
        val userName: String,
        override val sentByUser: Boolean
    ) : ChatItem()

    data class Image(
        override val message: ChatMessage.Image,
        val userName: String,
        override val sentByUser: Boolean
    ) : ChatItem()

    data class File(
        override val message: ChatMessage.File,
        val userName: String,
        override val sentByUser: Boolean
    ) : ChatItem()
}
