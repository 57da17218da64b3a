package app.chat

import Dz.Q_2
import Dz.h_2
import timber.log.Timber
import androidx.lifecycle.n_2
import app.resources2.ViewModelCache
import app.sourcedialog.AttachmentTypeDialog
import app.sourcedialog.ImageSourceDialog
import app.sourcedialog.MediaFileSourceDialog
import app.sourcedialog.VideoSourceDialog
import com.beldevia.data.model.domain.chat.ChatInfo
import com.beldevia.data.model.domain.chat.ChatMessageEvent
import ui.state.onEachContent
import ui.state.setContent

class ChatEventHandler(
    private val resultsBuffer: ViewModelCache
) : ChatEventSource {

    companion object

    // Action state
    private val eventState = Q_2.a<ChatActionRoot?>(null)
    override val events = h_2.d(eventState)

    // Results
    private val attachmentTypeResults
        get() = n_2.a(
            resultsBuffer.getViewModel(
                name = AttachmentTypeDialog::class.java.name,
                flowKey = "ChatViewModel:attachment_type_dialog"
            )
        )

    /**
     * Each results source is a getter, so every access repeats the cache lookup by dialog class
     * name and flow key.
     */
    private val failedMessageResults
        get() = n_2.a(
            resultsBuffer.getViewModel(
                name = FailedMessageOptionsDialog.Action::class.java.name,
                flowKey = "ChatViewModel:failed_message_options"
            )
        )

    private val imageSourceResults
        get() = n_2.a(
            resultsBuffer.getViewModel(
                name = ImageSourceDialog.ImageSourceAction::class.java.name,
                flowKey = "ChatViewModel:image_source_dialog"
            )
        )

    private val videoSourceResults
        get() = n_2.a(
            resultsBuffer.getViewModel(
                name = VideoSourceDialog.SourceAction::class.java.name,
                flowKey = "ChatViewModel:video_source_dialog"
            )
        )

    private val mediaSourceResults
        get() = n_2.a(
            resultsBuffer.getViewModel(
                name = MediaFileSourceDialog.MediaFileSourceAction::class.java.name,
                flowKey = "ChatViewModel:media_source_dialog"
            )
        )

    /**
     * Every result throws, so any attachment type result that arrives here ends in an exception.
     */
    override fun observeAttachmentTypes() = attachmentTypeResults.onEachContent { result ->
        // None of the attachment type results is handled here
        throw IllegalArgumentException("Unknown chat event found: $result")
    }

    /**
     * Photo maps to camera capture and gallery maps to image picking. Any other subtype throws.
     */
    override fun observeImageSource() = imageSourceResults.onEachContent { result ->
        val event = when (result) {
            is ImageSourceDialog.ImageSourceAction.PhotoAction -> ChatAction2.PickCameraImage
            is ImageSourceDialog.ImageSourceAction.GalleryAction -> ChatAction2.PickImage
            else -> throw IllegalArgumentException("Unknown chat event found: $result")
        }
        eventState.setContent(event)
    }

    /**
     * There is no else branch, so this when expression must cover every SourceAction subtype or it
     * will not compile.
     */
    override fun observeVideoSource() = videoSourceResults.onEachContent { result ->
        val event = when (result) {
            is VideoSourceDialog.SourceAction.VideoAction -> ChatAction2.PickVideo
            is VideoSourceDialog.SourceAction.GalleryAction -> ChatAction2.ShowFailedOptions
        }
        eventState.setContent(event)
    }

    /**
     * Any subtype other than these three throws.
     */
    override fun observeMediaSource() = mediaSourceResults.onEachContent { result ->
        val event = when (result) {
            is MediaFileSourceDialog.MediaFileSourceAction.FileAction -> ChatAction2.PickAttachmentFile
            is MediaFileSourceDialog.MediaFileSourceAction.CameraAction -> ChatAction2.PickFile
            is MediaFileSourceDialog.MediaFileSourceAction.GalleryAction -> ChatAction2.ShowMediaOptions
            else -> throw IllegalArgumentException("Unknown chat event found: $result")
        }
        eventState.setContent(event)
    }

    /**
     * Retry carries the whole message. Cancel becomes a removal by message id only.
     */
    override fun observeFailedMessage() = failedMessageResults.onEachContent { action ->
        val event = when (action) {
            is FailedMessageOptionsDialog.Action.Retry -> ChatViewEvent.Retry(action.message)
            is FailedMessageOptionsDialog.Action.Cancel -> ChatViewEvent.Removed(action.message.id)
        }
        emit(event)
    }

    override fun emit(event: ChatActionRoot) {
        eventState.setContent(event)
    }

    override suspend fun handleChatEvent(event: ChatMessageEvent, currentUserId: String, info: ChatInfo) {
        // Returns "" when no user has this id or the lookup throws. Otherwise it joins name and
        // lastName with one space, e.g. "A" and "B" give "A B".
        fun getSenderName(senderId: String): String {
            return try {
                // This return leaves getSenderName with "", not just the find.
                val user = info.users.find { it.id == senderId } ?: return ""
                "${user.name} ${user.lastName}"
            } catch (ex: Exception) {
                // The exception goes to Timber.d and is then dropped, so the sender name falls back
                // to "".
                Timber.d(ex)
                return ""
            }
        }

        // Only Removed skips the sender lookup. Any event kind not listed throws.
        val viewEvent = when (event) {
            is ChatMessageEvent.Sent -> {
                val name = getSenderName(event.message.senderId)
                val item = ChatMessageMapper.toMessageItem(event.message, currentUserId, name)
                ChatViewEvent.Sent(item)
            }
            is ChatMessageEvent.NewReceived -> {
                val name = getSenderName(event.message.senderId)
                val item = ChatMessageMapper.toMessageItem(event.message, currentUserId, name)
                ChatViewEvent.NewReceived(item)
            }
            is ChatMessageEvent.Removed -> ChatViewEvent.Removed(event.messageId)
            is ChatMessageEvent.Changed -> {
                val name = getSenderName(event.message.senderId)
                val item = ChatMessageMapper.toMessageItem(event.message, currentUserId, name)
                ChatViewEvent.Changed(item)
            }
            else -> throw IllegalArgumentException("Unknown chat event found: $event")
        }
        // View events share eventState with the dialog actions, so they reach the same events
        // stream.
        emit(viewEvent)
    }
}
