package com.beldevia.data.model.domain.chat

import android.os.Parcelable
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.Photo
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * One chat message: text, images or files. Parcelable, so a message can travel in a Bundle.
 */
sealed class ChatMessage : Parcelable {
    abstract val id: String
    abstract val senderId: String
    abstract val senderName: String
    abstract val date: Date
    abstract val state: ChatMessageState
    abstract val isRead: Boolean

    @Parcelize
    data class Text(
        override val id: String,
        override val senderId: String,
        override val senderName: String,
        val text: String,
        override val date: Date,
        override val state: ChatMessageState,
        override val isRead: Boolean,
    ) : ChatMessage()

    @Parcelize
    data class Image(
        override val id: String,
        override val senderId: String,
        override val senderName: String,
        val images: List<Photo>,
        override val date: Date,
        override val state: ChatMessageState,
        override val isRead: Boolean,
    ) : ChatMessage()

    @Parcelize
    data class File(
        override val id: String,
        override val senderId: String,
        override val senderName: String,
        val files: List<Document>,
        override val date: Date,
        override val state: ChatMessageState,
        override val isRead: Boolean,
    ) : ChatMessage()
}
