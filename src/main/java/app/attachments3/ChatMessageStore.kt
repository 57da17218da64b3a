package app.attachments3

import androidx.work.WorkInfo
import app.chat.Attachment
import app.chat.ChatItem
import com.beldevia.data.model.domain.User
import com.beldevia.data.model.domain.chat.ChatMessage
import com.beldevia.data.model.domain.chat.ChatMessageState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

/**
 * Chat message store; the suspending calls talk to the server, the others return at once.
 */
interface ChatMessageStore {

    suspend fun sendMessage(user: User, message: ChatMessage, chatId: String)

    fun updateInChat(message: ChatMessage, state: ChatMessageState, urls: List<String> = emptyList())

    fun messagesFlow(): StateFlow<List<ChatItem>?>

    fun updateMessages(messages: List<ChatItem>, append: Boolean = false)

    fun addIncoming(message: ChatItem)

    suspend fun loadHistory(chatId: String, requestNumber: Int, files: List<String>): Pair<ChatMessageState, List<String>>

    suspend fun retrySend(chatId: String, requestNumber: Int, text: String): ChatMessageState

    fun clearMessages()

    fun removeMessage(message: ChatMessage)

    fun deleteChat(messageId: String)

    fun observeMessage(workId: UUID): Flow<WorkInfo?>

    fun generateId(chatId: String, requestNumber: Int, message: ChatMessage): UUID

    fun createTextMessage(sender: User, text: String): ChatMessage.Text

    fun createImageMessage(sender: User, image: Attachment): ChatMessage.Image

    fun createFileMessage(sender: User, video: Attachment): ChatMessage.File

    /**
     * Several files still yield a ChatMessage.File, the same type as a single-file message.
     */
    fun createFilesMessage(sender: User, files: List<Attachment>): ChatMessage.File

    suspend fun markRead(chatId: String, requestNumber: Int, text: String): ChatMessageState

    /**
     * Applies the outcome of the send work [workId] to [message] in the list: the state the work
     * reported (and the uploaded files' urls), or FAILED when the work failed or was cancelled.
     */
    fun handleUploadMessageState(message: ChatMessage, workId: UUID, workInfo: WorkInfo?)
}
