package app.chat

import com.beldevia.data.model.domain.chat.ChatInfo
import com.beldevia.data.model.domain.chat.ChatMessageEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ui.state.Event

/**
 * The chat screen's one stream of events: the results of its dialogs and the chat's live message
 * events, each turned into a [ChatActionRoot] for the fragment.
 */
interface ChatEventSource {
    val events: StateFlow<Event<ChatActionRoot>?>

    fun observeAttachmentTypes(): Flow<*>

    fun observeImageSource(): Flow<*>

    fun observeVideoSource(): Flow<*>

    fun observeMediaSource(): Flow<*>

    fun observeFailedMessage(): Flow<*>

    fun emit(event: ChatActionRoot)

    suspend fun handleChatEvent(event: ChatMessageEvent, currentUserId: String, info: ChatInfo)
}
