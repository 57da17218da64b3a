/*
 * Turns dialog results from the ViewModelCache and incoming chat message events into
 * ChatActionRoot values. Each value is wrapped in a new Event and published through the single
 * eventState flow, which is exposed as events. Each observe method maps one dialog's result flow,
 * and handleChatEvent builds message items that carry the sender's full name before emitting.
 * Every path ends by replacing eventState's value, so the flow holds only the latest event.
 */
package app.chat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.asFlow
import ui.state.Event
import timber.log.Timber
import app.resources2.ViewModelCache
import app.sourcedialog.ImageSourceDialog
import app.sourcedialog.MediaFileSourceDialog
import app.sourcedialog.VideoSourceDialog
import com.beldevia.data.model.domain.chat.ChatInfo
import com.beldevia.data.model.domain.chat.ChatMessageEvent
import ui.state.onEachContent

class ChatEventHandler(
    private val resultsBuffer: ViewModelCache
) : ChatEventSource {

    companion object

    // Action state
    private val eventState = MutableStateFlow<Event<ChatActionRoot>?>(null)
    /**
     * Null until the first emit; as a StateFlow, a new value replaces one that a slow collector
     * has not yet seen.
     */
    override val events = eventState.asStateFlow()

    // Results
    private val attachmentTypeResults
        get() = resultsBuffer.getViewModel<Any>(
                className = "app.attachments.AttachmentTypesDialog",
                tag = "ChatViewModel:attachment_type_dialog"
            ).asFlow()

    /**
     * Like the other result properties, this is a getter: each read looks the cached ViewModel up
     * again by class name and tag and wraps its LiveData in a fresh flow.
     */
    private val failedMessageResults
        get() = resultsBuffer.getViewModel<FailedMessageOptionsDialog.Action>(
                className = FailedMessageOptionsDialog.Action::class.java.name,
                tag = "ChatViewModel:failed_message_options"
            ).asFlow()

    private val imageSourceResults
        get() = resultsBuffer.getViewModel<ImageSourceDialog.ImageSourceAction>(
                className = ImageSourceDialog.ImageSourceAction::class.java.name,
                tag = "ChatViewModel:image_source_dialog"
            ).asFlow()

    private val videoSourceResults
        get() = resultsBuffer.getViewModel<VideoSourceDialog.SourceAction>(
                className = VideoSourceDialog.SourceAction::class.java.name,
                tag = "ChatViewModel:video_source_dialog"
            ).asFlow()

    private val mediaSourceResults
        get() = resultsBuffer.getViewModel<MediaFileSourceDialog.MediaFileSourceAction>(
                className = MediaFileSourceDialog.MediaFileSourceAction::class.java.name,
                tag = "ChatViewModel:media_source_dialog"
            ).asFlow()

    /**
     * The block throws IllegalArgumentException for any result it receives.
     */
    override fun observeAttachmentTypes() = attachmentTypeResults.onEachContent { result ->
        // None of the attachment type results is handled here
        throw IllegalArgumentException("Unknown chat event found: $result")
    }

    /**
     * Photo requests a camera pick and Gallery an image pick; any other ImageSourceAction throws.
     */
    override fun observeImageSource() = imageSourceResults.onEachContent { result ->
        val event = when (result) {
            is ImageSourceDialog.ImageSourceAction.Photo -> ChatAction2.PickCameraImage
            is ImageSourceDialog.ImageSourceAction.Gallery -> ChatAction2.PickImage
            else -> throw IllegalArgumentException("Unknown chat event found: $result")
        }
        eventState.value = Event(event)
    }

    /**
     * This when has no else branch yet is used as a value, so every SourceAction case must be
     * listed here.
     */
    override fun observeVideoSource() = videoSourceResults.onEachContent { result ->
        val event = when (result) {
            is VideoSourceDialog.SourceAction.Video -> ChatAction2.PickVideo
            is VideoSourceDialog.SourceAction.Gallery -> ChatAction2.ShowFailedOptions
        }
        eventState.value = Event(event)
    }

    /**
     * File, Camera and Gallery each map to one ChatAction2; any other MediaFileSourceAction
     * throws.
     */
    override fun observeMediaSource() = mediaSourceResults.onEachContent { result ->
        val event = when (result) {
            is MediaFileSourceDialog.MediaFileSourceAction.File -> ChatAction2.PickAttachmentFile
            is MediaFileSourceDialog.MediaFileSourceAction.Camera -> ChatAction2.PickFile
            is MediaFileSourceDialog.MediaFileSourceAction.Gallery -> ChatAction2.ShowMediaOptions
            else -> throw IllegalArgumentException("Unknown chat event found: $result")
        }
        eventState.value = Event(event)
    }

    /**
     * Retry carries the whole message, while Cancel becomes a Removed event carrying only the
     * message id.
     */
    override fun observeFailedMessage() = failedMessageResults.onEachContent { action ->
        val event = when (action) {
            is FailedMessageOptionsDialog.Action.Retry -> ChatViewEvent.Retry(action.message)
            is FailedMessageOptionsDialog.Action.Cancel -> ChatViewEvent.Removed(action.message.id)
        }
        emit(event)
    }

    /**
     * Entry point through which other code can push any ChatActionRoot into the same events flow.
     */
    override fun emit(event: ChatActionRoot) {
        eventState.value = Event(event)
    }

    /**
     * Sent, NewReceived and Changed resolve the sender's name and build a message item against
     * currentUserId. Removed forwards only the id, and any other event type throws before anything
     * is emitted.
     */
    override suspend fun handleChatEvent(event: ChatMessageEvent, currentUserId: String, info: ChatInfo) {
        fun getSenderName(senderId: String): String {
            return try {
                // A sender not found in info.users yields an empty name; otherwise name and
                // lastName are joined by one space.
                val user = info.users.find { it.id == senderId } ?: return ""
                "${user.name} ${user.lastName}"
            } catch (ex: Exception) {
                // The exception goes to Timber.d and is then dropped, so the sender name falls back
                // to "".
                Timber.d(ex)
                return ""
            }
        }

        val viewEvent = when (event) {
            is ChatMessageEvent.Sent -> {
                val name = getSenderName(event.message.senderId)
                val item = event.message.toMessageItem(currentUserId, name)
                ChatViewEvent.Sent(item)
            }
            is ChatMessageEvent.NewReceived -> {
                val name = getSenderName(event.message.senderId)
                val item = event.message.toMessageItem(currentUserId, name)
                ChatViewEvent.NewReceived(item)
            }
            is ChatMessageEvent.Removed -> ChatViewEvent.Removed(event.messageId)
            is ChatMessageEvent.Changed -> {
                val name = getSenderName(event.message.senderId)
                val item = event.message.toMessageItem(currentUserId, name)
                ChatViewEvent.Changed(item)
            }
            else -> throw IllegalArgumentException("Unknown chat event found: $event")
        }
        emit(viewEvent)
    }
}
