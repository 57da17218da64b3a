/*
 * Runs as a WorkManager coroutine job that reads a chat id, a request number and text, image or
 * file inputs from its input data. It passes them to the injected ChatMessageStore and returns the
 * resulting message state name plus any document URLs as output data. sendChatMessage must run
 * before the output is built, since it fills documentsUrls for the file case. Any exception is
 * logged and turns into a failure result.
 */
package com.beldevia.strana_android.screens.chat.attachments

import timber.log.Timber

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.attachments3.ChatMessageStore
import com.beldevia.data.model.domain.chat.ChatMessageState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChatWorker(private val appContext: Context, private val workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    private val service: ChatMessageStore by inject()

    private var documentsUrls = emptyArray<String>()

    override suspend fun doWork(): Result {
        return try {
            // A missing chat id fails at once; the other inputs default to 0, an empty string or
            // an empty list.
            val chatId = inputData.getString(CHAT_ID) ?: return Result.failure()
            val requestNumber = inputData.getInt(REQUEST_NUMBER, 0)
            val chatMessageText = inputData.getString(CHAT_MESSAGE_TEXT).orEmpty()
            val chatMessageImage = inputData.getString(CHAT_MESSAGE_IMAGE).orEmpty()
            val files = inputData.getStringArray(CHAT_MESSAGE_FILES)?.toList().orEmpty()

            val messageState =
                sendChatMessage(chatMessageText, chatMessageImage, files, chatId, requestNumber)
            val data = Data.Builder().apply {
                putString(CHAT_MESSAGE_STATE, messageState.name)
                putStringArray(CHAT_MESSAGE_DOCUMENTS_URL, documentsUrls)
            }.build()
            Result.success(data)
        } catch (ex: Exception) {
            Timber.tag("chat_error").d(ex)
            Result.failure()
        }
    }

    private suspend fun sendChatMessage(
        message: String,
        image: String,
        files: List<String>,
        chatId: String,
        requestNumber: Int
    ): ChatMessageState = when {
        // Only the first non-empty input is sent, checked in the order text, image, files, so text
        // plus an image sends only the text; with none, FAILED is returned but still as a success
        // result.
        message.isNotEmpty() -> service.markRead(chatId, requestNumber, message)
        image.isNotEmpty() -> service.retrySend(chatId, requestNumber, image)
        files.isNotEmpty() -> {
            val history = service.loadHistory(chatId, requestNumber, files)
            // The pair's second part becomes the URLs written to the output; other branches leave
            // the array empty.
            documentsUrls = history.second.toTypedArray()
            history.first
        }

        else -> ChatMessageState.FAILED
    }

    companion object {
        const val CHAT_ID = "chat_id"
        const val REQUEST_NUMBER = "request_number"
        const val CHAT_MESSAGE_TEXT = "chat_message_text"
        const val CHAT_MESSAGE_IMAGE = "chat_message_image"
        const val CHAT_MESSAGE_FILES = "chat_message_files"
        const val CHAT_MESSAGE_STATE = "chat_message_state"
        const val CHAT_MESSAGE_DOCUMENTS_URL = "chat_message_documents_url"
    }
}
