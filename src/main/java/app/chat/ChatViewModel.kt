package app.chat

import android.content.DialogInterface
import app.notification2.UiText
import com.beldevia.data.model.domain.User
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import logging.Logger
import navigation4.postError
import navigation4.showError
import ui.state.PageKey
import ui.state.PagedContentState

class ChatViewModel {

    private val loggingExceptionHandler = LoggingExceptionHandler()

    private val errorDialogExceptionHandler = ErrorDialogExceptionHandler()

    private suspend fun sendMedia(attachments: List<Attachment>, user: User) {
        if (attachments.isEmpty()) return

        // Attachments that are neither PICTURE nor VIDEO are dropped.
        val images = attachments.filter { it.type == AttachmentKind.PICTURE }
        val videos = attachments.filter { it.type == AttachmentKind.VIDEO }

        // All messages are created before any of them is stored
        val imageMessages = images.map { messagesController.createImageMessage(user, it) }
        val fileMessages = videos.map { messagesController.createFileMessage(user, it) }
        // All images are stored before any video, whatever their order in the attachment list.
        imageMessages.forEach { storeMessage(it) }
        fileMessages.forEach { storeMessage(it) }
    }

    private suspend fun sendText(text: String?, user: User) {
        // Null or empty text stores nothing.
        if (!text.isNullOrEmpty()) {
            storeMessage(messagesController.createTextMessage(user, text))
        }
    }

    private suspend fun messageFlow(
        collector: FlowCollector<String>,
        text: String
    ) {
        collector.emitAll(
            flow(loadSuspend(text))
                .catch(errorSuspend(text))
        )
    }

    private fun nonEmptyTextFlow(
        upstream: Flow<PagedContentState>
    ): Flow<Boolean> = upstream.map {
        // && short-circuits, so the page is cast to PageKey.WithId only for loaded states.
        it.isLoaded && (it.page as PageKey.WithId).latestId.length > 0
    }

    private fun filteredMessageFlow(
        upstream: Flow<PagedContentState>
    ): Flow<PagedContentState> {
        // Only successful states pass; the rest are dropped.
        return upstream.filter { it.isSuccess }
    }

    /**
     * Both handlers register under the CoroutineExceptionHandler key, so adding one to a context
     * replaces any handler already there.
     */
    inner class ErrorDialogExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A non-null message is shown in a dialog; a null message falls back to showError.
            exception.message?.also {
                navigator.showAlertDialog(
                    message = UiText.StringText(it),
                    positiveText = UiText.ResIdText(android.R.string.ok),
                    positiveAction = DismissDialogListener
                )
            } ?: navigator.showError(exception)
        }
    }

    inner class LoggingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }

    private suspend fun logFailure1(error: Throwable) {
        Logger.d(error)

    }

    private suspend fun logFailure2(error: Throwable) {
        Logger.d(error)

    }

    private suspend fun logFailure3(error: Throwable) {
        Logger.d(error)

    }

    private suspend fun logFailure4(error: Throwable) {
        Logger.d(error)

    }

    private suspend fun logFailure5(error: Throwable) {
        Logger.d(error)

    }

    private suspend fun logFailure6(error: Throwable) {
        Logger.d(error)

    }

    object DismissDialogListener : (DialogInterface, Int) -> Unit {

        /**
         * Every button dismisses the dialog; which is ignored.
         */
        override fun invoke(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

}
