package app.chat3

import app.api.ClientApi
import com.beldevia.data.model.domain.chat.ChatInfo
import com.beldevia.data.model.domain.chat.ChatMessage
import com.beldevia.data.model.domain.chat.ChatMessageEvent
import com.beldevia.data.model.domain.chat.ChatMessagesPage
import com.beldevia.data.model.mappers.chat.toDomain
import com.beldevia.data.model.network.ImageUploadResult
import com.beldevia.data.model.network.chat.SendMessageRequest
import com.beldevia.data.model.network.chat.SocketEventType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.await
import java.io.File

/**
 * The chat of a request over the REST client (messages, sending, uploads) and the socket client
 * (live message events of the signed-in user's channel).
 */
class ChatRepositoryImpl(
    private val api: ClientApi,
    private val socketClient: ChatSocketClient,
) : ChatRepository {

    /** The user whose channel is connected; their own new messages come back as Sent. */
    @Volatile
    private var connectedUserId: String? = null

    override suspend fun getChat(chatId: String): ChatInfo = api.getChat(chatId).toDomain()

    override suspend fun renameChat(chatId: String, lastMessageId: String): ChatMessagesPage =
        api.getChatMessages(chatId, lastMessageId).toDomain()

    override suspend fun sendMessage(chatId: String, text: String): ChatMessage =
        api.sendChatMessage(chatId, SendMessageRequest(text = text)).result.toDomain()

    override suspend fun editMessage(chatId: String, imagePath: String): ChatMessage {
        val ids = api.uploadImageArray(arrayOf(filePart("images", imagePath))).results.map(ImageUploadResult::id)
        return api.sendChatMessage(chatId, SendMessageRequest(text = "", images = ids)).result.toDomain()
    }

    override suspend fun markRead(chatId: String, filePaths: List<String>): ChatMessage {
        val parts = filePaths.map { filePart("files", it) }.toTypedArray()
        val ids = api.uploadFiles(parts).results.map(ImageUploadResult::id)
        return api.sendChatMessage(chatId, SendMessageRequest(text = "", files = ids)).result.toDomain()
    }

    /**
     * Sends a message built on the device: its text, its local image or its local files.
     */
    override suspend fun updateMessage(chatId: String, chatMessage: ChatMessage): ChatMessage =
        when (chatMessage) {
            is ChatMessage.Text -> sendMessage(chatId, chatMessage.text)
            is ChatMessage.Image -> editMessage(chatId, chatMessage.images.first().original)
            is ChatMessage.File -> markRead(chatId, chatMessage.files.map { it.url })
        }

    /** Drops the chat's notifications, which marks its messages read. */
    override suspend fun deleteChat(chatId: String) {
        api.deleteChat(chatId).await()
    }

    override suspend fun connect(userId: String) {
        connectedUserId = userId
        socketClient.connect(userId)
    }

    override suspend fun disconnect() {
        socketClient.disconnect()
    }

    override fun observeChat(chatId: String): Flow<List<ChatMessageEvent>> =
        socketClient.getStateFlow()
            .filterNotNull()
            .map { batches ->
                batches.flatMap { batch ->
                    batch.messages.filter { it.chatId == chatId }.map { event ->
                        when (batch.type) {
                            SocketEventType.NEW_MESSAGE ->
                                if (event.authorId == connectedUserId) {
                                    ChatMessageEvent.Sent(event.chatId, event.toDomain())
                                } else {
                                    ChatMessageEvent.NewReceived(event.chatId, event.toDomain())
                                }
                            SocketEventType.MESSAGE_REMOVED -> ChatMessageEvent.Removed(event.chatId, event.id)
                            SocketEventType.MESSAGE_CHANGED -> ChatMessageEvent.Changed(event.chatId, event.toDomain())
                        }
                    }
                }
            }

    private fun filePart(name: String, path: String): MultipartBody.Part {
        val file = File(path)
        return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("multipart/form-data".toMediaType()))
    }
}
