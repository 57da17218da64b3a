package app.chat

import android.net.Uri
import androidx.work.WorkManager
import app.attachments3.ChatMessageStore
import androidx.test.core.app.ApplicationProvider
import auth.AuthStateRepository
import com.beldevia.data.model.domain.chat.ChatMessage
import com.beldevia.data.model.domain.chat.ChatMessageState
import com.beldevia.strana_android.ManifestProviders
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.awaitUntil

/**
 * A document attached in a request's chat, with App's Koin graph against the stand-in server: the
 * picked file (as the attachments controller hands it back) is shown under the input, sending shows
 * it as a file message and the send work uploads it and posts the message with the uploaded file's id; the
 * server's answer (the message as sent, with the uploaded file) marks it sent, with the file's link.
 */
@RunWith(RobolectricTestRunner::class)
class ChatAttachmentTest {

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

    private fun posts(path: String) = server.requests.filter { it.method == "POST" && it.path == path }

    @Test
    fun `an attached document is uploaded and sent in the chat`() {
        val koin = GlobalContext.get()
        ManifestProviders.install(ApplicationProvider.getApplicationContext())
        koin.get<AuthStateRepository>().saveToken("token-1")
        val viewModel = koin.get<ChatViewModel> { parametersOf("chat-1", 7) }
        awaitUntil(timeoutSeconds = 20) { viewModel.messagesState.value?.isNotEmpty() == true }

        val document = File.createTempFile("act", ".pdf").apply { writeText("%PDF-1.4 meter act") }
        viewModel.onUploadResult(AttachmentKind.DOCUMENT, mapOf(Uri.fromFile(document) to document.absolutePath))
        viewModel.sendMessage("")

        awaitUntil(timeoutSeconds = 20) { posts("/client_api/v2/chats/chat-1/messages/").isNotEmpty() }
        val upload = posts("/client_api/v2/files/files/").single().body
        assertTrue(upload, upload.contains("meter act") && upload.contains(document.name))
        val message = posts("/client_api/v2/chats/chat-1/messages/").single().body
        val fileId = Regex("\"files\":\\[(\\d+)]").find(message)?.groupValues?.get(1)
        assertTrue(message, fileId != null)
        fun shown() = viewModel.messagesState.value!!.map { it.message }.filterIsInstance<ChatMessage.File>().single()
        // The send work's outcome is handed to the chat as ChatFragment's observeUpload does.
        val (workId, sending) = viewModel.messagesByIdState.value.entries.single()
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        awaitUntil(timeoutSeconds = 20) { work.getWorkInfoById(workId).get()?.state?.isFinished == true }
        koin.get<ChatMessageStore>().handleUploadMessageState(sending, workId, work.getWorkInfoById(workId).get())
        assertEquals(ChatMessageState.SENT, shown().state)
        assertEquals(listOf(document.name), shown().files.map { it.name })
        assertTrue(shown().files.single().url, shown().files.single().url.endsWith("/media/chat/$fileId/${document.name}"))
    }
}
