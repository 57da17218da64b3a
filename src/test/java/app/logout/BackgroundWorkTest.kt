package app.logout

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.attachments3.ChatMessageStore
import auth.AuthStateRepository
import com.beldevia.data.model.domain.chat.ChatMessage
import com.beldevia.data.model.domain.chat.ChatMessageState
import com.beldevia.strana_android.ManifestProviders
import com.beldevia.strana_android.screens.chat.attachments.ChatWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil
import java.util.Date

/**
 * The WorkManager workers as their callers schedule them, on App's Koin graph with WorkManager
 * started by the manifest's startup provider, against the stand-in server: the background logout
 * and the chat message sent in the background.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>().also { ManifestProviders.install(it) }
    private val koin = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    private fun finished(info: () -> WorkInfo?): WorkInfo {
        awaitUntil { info()?.state?.isFinished == true }
        return info()!!
    }

    @Test
    fun logoutRunsInTheBackgroundAndDropsTheSession() {
        val session = koin.get<AuthStateRepository>()
        session.saveToken("api-token")
        koin.get<LogoutScheduler>().enqueueLogout()
        awaitUntil { session.token() == null }
        val work = finished { WorkManager.getInstance(app).getWorkInfosByTag(
            com.beldevia.strana.feature.screens.main_container.logout.LogoutWorker::class.java.name).get().singleOrNull() }
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
    }

    @Test
    fun aChatMessageIsSentByItsWorker() {
        val message = ChatMessage.Text("m1", "u1", "Ann", "hello", Date(0), ChatMessageState.SENDING, false)
        val id = koin.get<ChatMessageStore>().generateId("chat-1", 12, message)
        val work = finished { WorkManager.getInstance(app).getWorkInfoById(id).get() }
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        assertEquals(ChatMessageState.SENT.name, work.outputData.getString(ChatWorker.CHAT_MESSAGE_STATE))
        val sent = server.requests.single { it.method == "POST" && it.path.startsWith("/client_api/v2/chats/chat-1/messages") }
        assertEquals(true, sent.body.contains("hello"))
    }

    @Test
    fun aChatMessageToAChatTheServerDoesNotKnowEndsFailed() {
        val message = ChatMessage.Text("m2", "u1", "Ann", "lost", Date(0), ChatMessageState.SENDING, false)
        val id = koin.get<ChatMessageStore>().generateId("chat-none", 12, message)
        val work = finished { WorkManager.getInstance(app).getWorkInfoById(id).get() }
        assertEquals(ChatMessageState.FAILED.name, work.outputData.getString(ChatWorker.CHAT_MESSAGE_STATE))
    }
}
