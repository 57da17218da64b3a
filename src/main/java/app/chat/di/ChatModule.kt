package app.chat.di

import android.net.Uri
import app.chat.ChatViewModel
import app.chat3.ChatRepository
import app.chat3.ChatRepositoryImpl
import app.chat3.ChatSocketClient
import app.files.AllowedFilesRepository
import app.files.FileTypeChecker
import app.video.VideoViewerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Where the chat's live events come from: the system property [PROPERTY], read when the socket
 * client is first built; without it, the centrifugo endpoint on this machine's loopback.
 */
object ChatSocketUrl {
    const val PROPERTY = "strana.socket.url"
    const val DEFAULT = "ws://127.0.0.1:8080/connection/websocket"

    fun get(): String = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT
}

/**
 * The chat of a request: its repositories (REST and socket), the stores of its messages and
 * attachments, its dialogs' results, and the view models of the chat and of its video viewer.
 */
val chatModule = module {
    single(named("socket_url")) { ChatSocketUrl.get() }
    single { ChatSocketClient(get(), get(), get(named("socket_url"))) }
    single<ChatRepository> { ChatRepositoryImpl(get(), get()) }
    single<AllowedFilesRepository> { FileTypeChecker(get()) }
    // chatId at index 0 and the request number at index 1, as ChatFragment passes them.
    viewModel { (chatId: String, requestNumber: Int) ->
        ChatViewModel(chatId, requestNumber, get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel { (uri: Uri, isStream: Boolean) ->
        VideoViewerViewModel(uri, isStream, get(), get { parametersOf(false) })
    }
}
