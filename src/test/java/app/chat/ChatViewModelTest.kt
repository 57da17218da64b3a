package app.chat

import app.di16.appModule
import analytics.AnalyticsSender
import analytics.YandexEventsSender
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ClientApi
import analytics.RequestsAnalytics
import app.chat.di.chatModule
import app.di16.CoreDataModule
import app.resources2.ViewModelCache
import auth.AuthStateRepository
import com.beldevia.data.model.domain.User
import com.beldevia.data.model.domain.chat.ChatMessage
import com.beldevia.data.model.domain.chat.ChatMessageState
import com.beldevia.data.model.network.chat.ChatMessageNt
import com.beldevia.data.model.network.chat.ChatMessagesPageNt
import com.beldevia.data.model.network.chat.ChatNt
import com.beldevia.data.model.network.chat.ChatUserNt
import com.beldevia.data.model.network.chat.SendMessageRequest
import com.beldevia.data.model.network.chat.SendMessageResult
import com.beldevia.strana_android.ManifestProviders
import com.squareup.moshi.Moshi
import data.user.UserRepository
import docs.api.DocsApi
import docs.api.DocsApiFactory
import java.lang.reflect.Proxy
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.awaitUntil

/**
 * The chat as app/di16/AppModule.kt builds it for ChatFragment (chat id, request number): it shows the chat's
 * latest page with the senders' names, and a typed message is shown as sending and reaches the
 * server through the send work.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatViewModelTest {
    private val sent = Collections.synchronizedList(mutableListOf<Pair<String, String>>())

    private fun messageNt(id: String, text: String, author: String) =
        ChatMessageNt(id, text, 1_700_000_000L, emptyList(), emptyList(), author, false)

    /** The REST client: the page answers later on the main thread, as a network call does. */
    private val api = Proxy.newProxyInstance(ClientApi::class.java.classLoader, arrayOf(ClientApi::class.java)) { _, method, args ->
        when (method.name) {
            "getChat" -> ChatNt("chat-1", "Request 7", listOf(ChatUserNt("u2", "Ivan", null, "Petrov", null)))
            "getChatMessages" -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = args.last() as Continuation<Any?>
                val page = ChatMessagesPageNt(listOf(messageNt("m1", "Hello", "u2")))
                Handler(Looper.getMainLooper()).post { continuation.resumeWith(Result.success(page)) }
                COROUTINE_SUSPENDED
            }
            "sendChatMessage" -> {
                val request = args[1] as SendMessageRequest
                sent += args[0] as String to request.text
                SendMessageResult(messageNt("m2", request.text, "u1"))
            }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ClientApi

    private val users = Proxy.newProxyInstance(UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)) { _, method, _ ->
        if (method.name != "getUser") throw UnsupportedOperationException(method.name)
        User("u1", "Ann", "Smith", null, null, null, null, null, false)
    } as UserRepository

    @After
    fun tearDown() = stopKoin()

    private fun waitFor(condition: () -> Boolean) = awaitUntil(condition = condition)

    @Test
    fun `loads the chat's messages and sends a typed one`() {
        System.setProperty("strana.socket.url", "ws://127.0.0.1:9/connection/websocket")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val koin = startKoin {
            androidContext(app)
            modules(appModule, chatModule, CoreDataModule.module, module {
                single { api }
                single { users }
                single { RootNavigator() }
                single<DocsApi> { DocsApiFactory.create() }
                single { ViewModelCache() }
                single { AnalyticsSender(YandexEventsSender()) }
                single { RequestsAnalytics(get()) }
                single { AuthStateRepository(get()) }
                single { Moshi.Builder().build() }
            })
        }.koin
        ManifestProviders.install(app)

        val viewModel = koin.get<ChatViewModel> { parametersOf("chat-1", 7) }
        waitFor { viewModel.messagesState.value != null }
        val shown = viewModel.messagesState.value!!.single() as ChatItem.Text
        assertEquals("Hello" to "Ivan Petrov", shown.message.text to shown.userName)
        assertEquals(false, shown.sentByUser)

        viewModel.sendMessage("  ")
        viewModel.sendMessage("Is the lift fixed?")
        waitFor { sent.isNotEmpty() }
        val newest = viewModel.messagesState.value!!.first().message as ChatMessage.Text
        assertEquals("Is the lift fixed?", newest.text)
        assertEquals(ChatMessageState.SENDING, newest.state)
        // Blank text sends nothing; the typed message reaches the chat on the server.
        assertEquals(listOf("chat-1" to "Is the lift fixed?"), sent.toList())
    }
}
