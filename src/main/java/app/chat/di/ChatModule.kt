package app.chat.di

import app.chat3.ChatRepository
import app.chat3.ChatRepositoryImpl
import app.chat3.ChatSocketClient
import app.files.AllowedFilesRepository
import app.files.FileTypeChecker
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
 * The chat of a request: its repositories (REST and socket) and the check of attached files. The view
 * models of the chat and of its video viewer are app/di16/AppModule.kt's.
 */
val chatModule = module {
    single(named("socket_url")) { ChatSocketUrl.get() }
    single { ChatSocketClient(get(), get(), get(named("socket_url"))) }
    single<ChatRepository> { ChatRepositoryImpl(get(), get()) }
    single<AllowedFilesRepository> { FileTypeChecker(get()) }
}
