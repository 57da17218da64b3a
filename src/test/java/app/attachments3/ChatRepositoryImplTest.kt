package app.attachments3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsSender
import analytics.RequestsAnalytics
import analytics.YandexEventsSender
import app.chat.ChatItem
import app.chat3.ChatRepository
import com.beldevia.data.model.domain.chat.ChatMessage
import com.beldevia.data.model.domain.chat.ChatMessageState
import com.beldevia.strana_android.ManifestProviders
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ChatRepositoryImplTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun store(serverFails: Boolean): ChatRepositoryImpl {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ManifestProviders.install(app)
        // The server side of the chat: updateMessage answers or fails, as a network call would.
        val server = Proxy.newProxyInstance(
            ChatRepository::class.java.classLoader,
            arrayOf(ChatRepository::class.java)
        ) { _, method, _ ->
            if (method.name == "updateMessage" && serverFails) throw IllegalStateException("offline")
            Unit
        } as ChatRepository
        return ChatRepositoryImpl(server, RequestsAnalytics(AnalyticsSender(YandexEventsSender())), app)
    }

    private val message = ChatMessage.Text("m1", "u1", "Ann", "hello", Date(0), ChatMessageState.SENDING, false)

    private fun sentState(serverFails: Boolean): ChatMessageState = runBlocking {
        val store = store(serverFails)
        store.updateMessages(listOf(ChatItem.Text(message, "Ann", true)))
        store.sendMessage(mockUser(), message, "chat-1")
        store.messagesFlow().value!!.single().message.state
    }

    private fun mockUser() = com.beldevia.data.model.domain.User("u1", "Ann", "", null, null, null, null, null, false)

    @Test
    fun sendMessageMarksTheShownMessageSentOrFailed() {
        assertEquals(ChatMessageState.SENT, sentState(serverFails = false))
        // A failed request is caught: the message stays in the list, marked FAILED.
        assertEquals(ChatMessageState.FAILED, sentState(serverFails = true))
    }

    @Test
    fun anUploadEndingAfterItsMessageWasDeletedLeavesTheListAsItIs() {
        val store = store(serverFails = false)
        store.updateMessages(listOf(ChatItem.Text(message, "Ann", true)))
        store.deleteChat("m1")
        store.updateInChat(message, ChatMessageState.SENT)
        assertEquals(emptyList<ChatItem>(), store.messagesFlow().value)
    }
}
