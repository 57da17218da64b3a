/*
 * Keeps the chat screen's message list in a nullable MutableStateFlow and sends messages either
 * directly through ChatRepository or as ChatWorker jobs queued in WorkManager. The create methods
 * build messages in SENDING state with a random UUID id. updateInChat then replaces the matching
 * list item as the state changes. For worker uploads, generateId queues the job and returns its
 * id, observeMessage turns that id into a WorkInfo flow, and handleUploadMessageState maps each
 * WorkInfo onto the listed message. The suspend calls catch exceptions, log them under the
 * chat_error tag, and return FAILED instead of throwing.
 */
package app.attachments3

import timber.log.Timber

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import android.content.Context
import analytics.RequestsAnalytics
import androidx.lifecycle.asFlow
import androidx.work.Data
import app.chat3.ChatRepository
import app.chat.Attachment
import app.chat.AttachmentKind
import app.chat.ChatItem
import app.chat.prepend
import app.chat.toMessageItem
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.Photo
import com.beldevia.data.model.domain.User
import com.beldevia.data.model.domain.chat.ChatMessage
import com.beldevia.data.model.domain.chat.ChatMessageState
import com.beldevia.strana_android.screens.chat.attachments.ChatWorker
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkInfo
import java.util.Date
import java.util.UUID

class ChatRepositoryImpl(
    private val chatRepository: ChatRepository,
    private val analytics: RequestsAnalytics,
    private val context: Context,
) : ChatMessageStore {

    /**
     * The instance comes from the constructor's context, so generateId and observeMessage both
     * work on the same WorkManager.
     */
    private val workManager = WorkManager.getInstance(context)
    /**
     * Starts as null, and clearMessages sets it back to null. Every method that adds items treats
     * null as an empty list, but deleteChat leaves null as it is.
     */
    private val messagesFlow = MutableStateFlow<List<ChatItem>?>(null)
    private val readOnlyMessages = messagesFlow.asStateFlow()

    companion object {
        // The keys from CHAT_ID to FILES are the input Data keys that generateId writes for the
        // worker. WORKER_TAG is the tag put on each request it queues.
        private const val CHAT_ERROR = "chat_error"
        private const val CHAT_ID = "chat_id"
        private const val REQUEST_NUMBER = "request_number"
        private const val TEXT = "chat_message_text"
        private const val IMAGE = "chat_message_image"
        private const val FILES = "chat_message_files"
        private const val WORKER_TAG = "chat_message_sending"
    }

    /**
     * Returns a copy of a file message with the new state, rebuilding its documents from urls.
     * Position, name and format come from the document at the same index, and the url comes from
     * urls. For example, two documents and urls ["a", "b"] give Document(0, name0, format0, "a")
     * and Document(1, name1, format1, "b").
     */
    private fun copyFileWithUrls(
        file: ChatMessage.File,
        state: ChatMessageState,
        urls: List<String>
    ): ChatMessage.File {
        val files = urls.mapIndexed { index, item ->
            Document(
                index,
                file.files[index].name,
                file.files[index].format,
                item
            )
        }
        // An empty urls list keeps the original documents, so a failed or unfinished upload keeps
        // its local references.
        return file.copy(files = files.ifEmpty { file.files }, state = state)
    }


    override fun createTextMessage(sender: User, text: String): ChatMessage.Text {
        return ChatMessage.Text(
            id = UUID.randomUUID().toString(),
            senderId = sender.id,
            senderName = sender.name,
            text = text,
            date = Date(),
            state = ChatMessageState.SENDING,
            isRead = false
        )
    }

    override fun createImageMessage(sender: User, image: Attachment): ChatMessage.Image {
        return ChatMessage.Image(
            id = UUID.randomUUID().toString(),
            senderId = sender.id,
            senderName = sender.name,
            images = listOf(Photo(image.url, null)),
            date = Date(),
            state = ChatMessageState.SENDING,
            isRead = false
        )
    }

    override suspend fun sendMessage(
        user: User,
        message: ChatMessage,
        chatId: String
    ) {
        // The repository call runs on the IO dispatcher. The item is set to SENDING first, so a
        // resent failed message shows as pending again before the final state is written.
        withContext(Dispatchers.IO) {
            updateInChat(message, ChatMessageState.SENDING)
            val state = try {
                chatRepository.updateMessage(chatId, message)
                ChatMessageState.SENT
            } catch (e: Exception) {
                Timber.tag(CHAT_ERROR).d(e)
                ChatMessageState.FAILED
            }
            updateInChat(message, state)
        }
    }

    override suspend fun loadHistory(
        chatId: String,
        requestNumber: Int,
        files: List<String>
    ): Pair<ChatMessageState, List<String>> {
        // The text after the last dot of the first file is used as the extension, for example
        // "clip.mp4" gives "mp4". A name with no dot gives the whole name. An empty list gives
        // null, which leads to the document analytics branch.
        val fileType = files.firstOrNull()?.substringAfterLast(".")
        return try {
            // If the repository result is not a ChatMessage.File, the cast throws. The catch below
            // then turns that into FAILED with no urls.
            val urls = (chatRepository.markRead(chatId, files) as ChatMessage.File)
                .files
                .map { it.url }

            if (fileType == AttachmentKind.VIDEO.value) {
                analytics.trackVideoAttached(requestNumber, chatId)
            } else {
                analytics.trackDocumentAttached(requestNumber, chatId)
            }
            ChatMessageState.SENT to urls
        } catch (e: Exception) {
            Timber.tag(CHAT_ERROR).d(e)
            if (fileType == AttachmentKind.VIDEO.value) {
                analytics.trackChatVideoMessageFailed(requestNumber, chatId)
            } else {
                analytics.trackChatDocumentMessageFailed(requestNumber, chatId)
            }
            ChatMessageState.FAILED to emptyList()
        }
    }

    override fun clearMessages() {
        messagesFlow.update { null }
    }

    override fun updateInChat(
        message: ChatMessage,
        state: ChatMessageState,
        urls: List<String>
    ) {
        // Only a file message takes the urls. Text and image messages just get the new state.
        val newMessage = when (message) {
            is ChatMessage.Text -> message.copy(state = state)
            is ChatMessage.Image -> message.copy(state = state)
            is ChatMessage.File -> copyFileWithUrls(message, state, urls)
        }
        // The sender id and name are read from the incoming message, which carries the same values
        // as its copy.
        val item = toMessageItem(
            message = newMessage,
            senderId = message.senderId,
            senderName = message.senderName
        )
        messagesFlow.update { current ->
            val list = (current ?: emptyList()).toMutableList()
            val index = list.indexOfFirst { listItem -> listItem.message.id == message.id }
            // A message no longer in the list is skipped. Its item is replaced at the same
            // position, so the order is kept.
            if (index < 0) return@update current
            list[index] = item
            list
        }
    }

    override fun addIncoming(message: ChatItem) {
        // If the list is still null, an empty list is used so the first incoming item starts a new
        // list.
        messagesFlow.update { (it ?: emptyList()).prepend(message) }
    }

    /**
     * Emits each WorkInfo change for the id returned by generateId, and these are meant to be
     * passed to handleUploadMessageState.
     */
    override fun observeMessage(workId: UUID) =
        workManager.getWorkInfoByIdLiveData(workId).asFlow()

    override fun removeMessage(message: ChatMessage) {
        val item = toMessageItem(
            message = message,
            senderId = message.senderId,
            senderName = message.senderName
        )
        // The message is converted to a list item and passed to prepend, so this adds to the list
        // and does not take anything out.
        messagesFlow.update { (it ?: emptyList()).prepend(item) }
    }

    override suspend fun markRead(chatId: String, requestNumber: Int, text: String): ChatMessageState {
        // The text goes through chatRepository.sendMessage. Success and failure each record their
        // own analytics event before the state is returned.
        return try {
            chatRepository.sendMessage(chatId, text)
            analytics.trackChatMessageSent(requestNumber, chatId)
            ChatMessageState.SENT
        } catch (e: Exception) {
            Timber.tag(CHAT_ERROR).d(e)
            analytics.trackChatMessageFailed(requestNumber, chatId)
            ChatMessageState.FAILED
        }
    }

    override fun updateMessages(messages: List<ChatItem>, append: Boolean) {
        // With append, the new page goes after the existing items, and a null list counts as
        // empty. Without it, the list is replaced by messages.
        if (append) {
            messagesFlow.update { it.orEmpty() + messages }
        } else {
            messagesFlow.update { messages }
        }
    }

    override fun createFileMessage(sender: User, video: Attachment): ChatMessage.File {
        return ChatMessage.File(
            id = UUID.randomUUID().toString(),
            senderId = sender.id,
            senderName = sender.name,
            files = listOf(Document(0, video.name, video.type.value, video.url)),
            date = Date(),
            state = ChatMessageState.SENDING,
            isRead = false
        )
    }

    override fun createFilesMessage(sender: User, files: List<Attachment>): ChatMessage.File {
        return ChatMessage.File(
            id = UUID.randomUUID().toString(),
            senderId = sender.id,
            senderName = sender.name,
            files = files.mapIndexed { index, item -> Document(index, item.name, item.type.value, item.url) },
            date = Date(),
            state = ChatMessageState.SENDING,
            isRead = false
        )
    }

    override fun deleteChat(messageId: String) {
        // Removes every item whose message id matches. A null list stays null and is not turned
        // into an empty one.
        messagesFlow.update { it?.filterNot { listItem -> listItem.message.id == messageId } }
    }

    override fun messagesFlow() = readOnlyMessages


    override suspend fun retrySend(
        chatId: String,
        requestNumber: Int,
        text: String
    ): ChatMessageState {
        return try {
            chatRepository.editMessage(chatId, text)
            // Success here records an image-attached event, and failure records an image-failed
            // event.
            analytics.trackImageAttached(requestNumber, chatId)
            ChatMessageState.SENT
        } catch (e: Exception) {
            Timber.tag(CHAT_ERROR).w(e.toString())
            analytics.trackChatImageMessageFailed(requestNumber, chatId)
            ChatMessageState.FAILED
        }
    }

    override fun handleUploadMessageState(message: ChatMessage, workId: UUID, workInfo: WorkInfo?) {
        // A null WorkInfo, and any state other than those handled below, leaves the list unchanged
        // until a later emission.
        when (workInfo?.state) {
            WorkInfo.State.SUCCEEDED -> {
                val output = workInfo.outputData
                // If the worker wrote no state, the message is marked FAILED even though the job
                // succeeded.
                val state = output.getString(ChatWorker.CHAT_MESSAGE_STATE)
                    ?.let { ChatMessageState.valueOf(it) } ?: ChatMessageState.FAILED
                val urls = output.getStringArray(ChatWorker.CHAT_MESSAGE_DOCUMENTS_URL)?.toList().orEmpty()
                updateInChat(message, state, urls)
            }
            // Calls updateInChat without urls, so the file documents keep their local references.
            WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> updateInChat(message, ChatMessageState.FAILED)
            else -> Unit
        }
    }

    override fun generateId(
        chatId: String,
        requestNumber: Int,
        message: ChatMessage
    ): UUID {
        // Exactly one payload key is chosen by message type: the text, the first image's original,
        // or an array of every file url. An image message with no images makes first() throw.
        val messageLink = when (message) {
            is ChatMessage.Text -> TEXT to message.text
            is ChatMessage.Image -> IMAGE to message.images.first().original
            is ChatMessage.File -> FILES to message.files.map { it.url }.toTypedArray()
            else -> throw IllegalArgumentException("Unknown message type: $message")
        }
        val pairs = arrayOf(
            CHAT_ID to chatId,
            REQUEST_NUMBER to requestNumber,
            messageLink
        )
        val dataBuilder = Data.Builder()
        for (pair in pairs) {
            // Data.Builder.put accepts the String, Int and String array values used here.
            dataBuilder.put(pair.first, pair.second)
        }
        val data = dataBuilder.build()

        // The builder is left empty, so the request has no run conditions.
        val constraints = Constraints.Builder()
            .build()

        val request = OneTimeWorkRequest.Builder(ChatWorker::class.java)
            .addTag(WORKER_TAG)
            .setConstraints(constraints)
            .setInputData(data)
            .build()

        workManager.enqueue(request)
        // The request id is only known after build, and callers use it to observe this job.
        return request.id
    }

}
