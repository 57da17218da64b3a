package app.chat

import androidx.test.core.app.ApplicationProvider
import auth.AuthStateRepository
import com.beldevia.strana_android.ManifestProviders
import com.beldevia.data.model.domain.chat.ChatMessage
import org.junit.AfterClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import java.io.File
import testing.awaitUntil

/**
 * A request's chat with App's Koin graph against the stand-in server: its history comes over REST,
 * and a message the other side writes arrives live through the socket (the user's channel).
 */
@RunWith(RobolectricTestRunner::class)
class ChatLiveMessagesTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
            System.setProperty("strana.socket.url", server.socketUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    private fun waitFor(condition: () -> Boolean) = awaitUntil(timeoutSeconds = 20, condition = condition)

    private fun ChatViewModel.texts() =
        messagesState.value.orEmpty().mapNotNull { (it.message as? ChatMessage.Text)?.text }

    @Test
    fun `the chat shows its history and a message written on the other side arrives through the socket`() {
        val koin = GlobalContext.get()
        // The app's providers (WorkManager's among them), as the device starts them from the manifest.
        ManifestProviders.install(ApplicationProvider.getApplicationContext())
        // Signed in: the socket connects with the session's token.
        koin.get<AuthStateRepository>().saveToken("token-1")
        val viewModel = koin.get<ChatViewModel> { parametersOf("chat-1", 7) }

        waitFor { viewModel.texts().size == 2 }
        assertEquals(setOf("We will come on Monday", "The lift is broken"), viewModel.texts().toSet())
        waitFor { "user:u-0001" in server.socket.subscriptions }

        val event = """[{"type": "new_message", "messages": [{"date": 1700001200, "author_id": "u-0002",
            "type": "new_message", "message_id": "m3", "chat_id": "chat-1", "text": "The lift works again",
            "files": null, "images": null, "is_read": false}]}]"""
        assertEquals(1, server.socket.publish("user:u-0001", event))
        // The chat screen adds what the view model hands it as a received message.
        waitFor { viewModel.eventsState.value?.content is ChatViewEvent.NewReceived }
        val shown = (viewModel.eventsState.value!!.content as ChatViewEvent.NewReceived).message as ChatItem.Text
        assertEquals("The lift works again", shown.message.text)
        assertEquals("Ivan Petrov" to false, shown.userName to shown.sentByUser)
    }
}
