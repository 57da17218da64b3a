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
import android.Manifest
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.RequestsAnalytics
import app.attachments3.ChatMessageStore
import app.attachments3.ChatUploader
import app.chat3.ChatRepository
import app.files.AllowedFilesRepository
import navigation4.RootNavigator
import app.screens.ChatFailedMessageOptionsDialogScreen
import app.screens.ChatImageScreen
import app.screens.ChatImageSourceDialogScreen
import app.screens.ChatMediaSourceDialogScreen
import app.screens.ChatVideoScreen
import app.screens.ChatVideoSourceDialogScreen
import cache.SuspendLazy
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.chat.ChatMessage
import com.beldevia.data.model.domain.chat.ChatMessageState
import com.beldevia.data.model.domain.chat.ChatMessagesPage
import com.beldevia.data.model.domain.files.AllowedFileTypes
import com.beldevia.data.model.mappers.files.toMimeTypes
import data.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import livedata.toLiveData
import permissions.PermissionsController
import permissions.request.PermissionRequesters
import permissions.result.isGranted
import permissions.status.areAllGranted
import state.Loaded
import state.PageRequest
import state.publish
import java.util.UUID

/**
 * Screen state for one chat: message pages, live chat events, pending sends and picked
 * attachments. Most work runs in viewModelScope and stops when the ViewModel is cleared.
 */
class ChatViewModel(
    private val chatId: String,
    private val sourceType : Int,
    private val analytics : RequestsAnalytics,
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository,
    private val allowedFilesRepository: AllowedFilesRepository,
    private val navigator: RootNavigator,
    private val permissionsController: PermissionsController,
    private val messagesController: ChatMessageStore,
    private val attachmentsController: ChatUploader,
    private val eventsController: ChatEventSource
) : ViewModel() {
    companion object {
        private val CAMERA_PERMISSIONS =
            listOf(Manifest.permission.CAMERA)

        private val CAMERA_AUDIO_PERMISSIONS =
            listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        private val STORAGE_PERMISSIONS =
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private var hasNext : Boolean = false

    /**
     * Handler for background work whose failures are only logged.
     */
    private val uiContext = CoroutineExceptionHandler { _, throwable -> Logger.error(throwable) }
    /**
     * Handler for user-triggered work: uncaught failures are shown to the user through the
     * navigator.
     */
    private val ioContext = CoroutineExceptionHandler { _, throwable -> navigator.showError(throwable) }

    private val storagePermissionState =
        PermissionRequesters.create(STORAGE_PERMISSIONS)

    private val cameraPermissionState =
        PermissionRequesters.create(CAMERA_PERMISSIONS)

    private val cameraAudioPermissionState =
        PermissionRequesters.create(CAMERA_AUDIO_PERMISSIONS)

    private val pictureSource = MutableStateFlow<String?>(null)
    val pictureSourceState = pictureSource.asStateFlow()

    private val videoSource = MutableStateFlow<String?>(null)
    val videoSourceState = videoSource.asStateFlow()

    private val chatInfoLoader =
        SuspendLazy {
            chatRepository.getChatInfo(chatId)
        }

    private val currentUserLoader =
        SuspendLazy {
            userRepository.getCurrentUser()
        }

    private val messagesById = MutableStateFlow<Map<UUID, ChatMessage>>(emptyMap())
    val messagesByIdState = messagesById.asStateFlow()

    private val latestMessageId = MutableStateFlow<String>("")

    // Each requested message id loads the page of messages before it; an empty id loads the latest page
    private val messagesPages = latestMessageId
                                    .flatMapLatest { latestId ->
                                        chatRepository.loadMessagesPage(chatId, latestId)
                                    }
                                    .distinctUntilChanged()
                                    .shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * True only while the most recent page state is Loaded, so it turns false again while an older
     * page is requested.
     */
    val isPageLoadedLiveData: LiveData<Boolean> = messagesPages
                                    .map { it is Loaded<*> }
                                    .toLiveData(viewModelScope.coroutineContext)

    /**
     * Attachments and stored messages are released first; the disconnect is launched in
     * GlobalScope because viewModelScope is already cancelled at this point and would never run
     * it.
     */
    override fun onCleared() {
        attachmentsController.release()
        messagesController.clear()
        super.onCleared()
        GlobalScope.launch {
            // A failed disconnect is only logged, since there is no screen left to show it on.
            runCatching { chatRepository.disconnect() }
                .onFailure { Logger.error(it) }
        }
    }

    private val previousPage = MutableStateFlow<List<Any>?>(null)

    private val pictureAttachments = MutableStateFlow<List<Attachment>>(emptyList())

    private val documentAttachments = MutableStateFlow<List<Attachment>>(emptyList())

    private val filePickerMimeType = MutableStateFlow("")

    val pictureAttachmentsState = pictureAttachments.asStateFlow()

    val documentAttachmentsState = documentAttachments.asStateFlow()

    val filePickerMimeTypeState = filePickerMimeType.asStateFlow()

    private val allowedFileTypesSource = MutableStateFlow<AllowedFileTypes?>(null)
    val allowedFileTypes = allowedFileTypesSource

    init {
        messagesPages
            .filterIsInstance<Loaded<ChatMessagesPage>>()
            .onEach { state ->
                Logger.debug("TESTING messages flow on content")
                val page = state.data
                // Kept so updateLatestMessageId stops requesting pages once the oldest one has
                // arrived.
                hasNext = page.hasNext
                val userId = currentUserLoader.get().id
                val items = page.messages.map { message ->
                    message.toMessageItem(userId, loadUserName(message.senderId))
                }
                // A non-empty id means an older page was requested
                if ((state.request as PageRequest.Before).latestId.isNotEmpty()) {
                    // Older pages are appended to the list and also published so the UI can react
                    // to the new batch.
                    messagesController.appendPage(items, true)
                    previousPage.publish(items)
                } else {
                    // The latest page replaces the whole list.
                    messagesController.setMessages(items)
                }
            }
            .launchIn(viewModelScope)

        observeFlows()

        markAsRead()

        // Connects on IO; a failure is shown to the user by ioContext.
        viewModelScope.launch(Dispatchers.IO + ioContext) {
            val u = currentUserLoader.get()
            chatRepository.connect(u.id)
        }

        loadAllowedFileTypes()

        analytics.trackChatOpened(sourceType, chatId)
    }

    val eventsState = eventsController.events

    val messagesState = messagesController.messages

    val previousPageState = previousPage.asStateFlow()

    private fun observeFlows() {
        // Each event gets the current user id and chat info. flowOn applies only upstream, and
        // catch ends this collection after the first error.
        chatRepository.messageEvents(chatId)
            .onEach { events ->
                val user = currentUserLoader.get()
                for (event in events) {
                    eventsController.handle(event, user.id, chatInfoLoader.get())
                }
            }
            .flowOn(Dispatchers.IO)
            .catch { Logger.error(it) }
            .launchIn(viewModelScope)

        eventsController.newMessages
            .catch { Logger.error(it) }
            .launchIn(viewModelScope)

        eventsController.updatedMessages
            .catch { Logger.error(it) }
            .launchIn(viewModelScope)

        eventsController.deletedMessages
            .catch { Logger.error(it) }
            .launchIn(viewModelScope)

        eventsController.readReceipts
            .catch { Logger.error(it) }
            .launchIn(viewModelScope)

        eventsController.sendErrors
            .catch { Logger.error(it) }
            .launchIn(viewModelScope)
    }

    private fun markAsRead() {
        viewModelScope.launch {
            runCatching { chatRepository.markAsRead(chatId) }
        }
    }

    private fun loadAllowedFileTypes(): Job
    {
        return viewModelScope.launch(ioContext) {
            // Stays null until this returns; onFilesPicked falls back to all types meanwhile.
            allowedFileTypes.value = allowedFilesRepository.getAllowedFileTypes()
        }
    }

    /**
     * Returns the name and last name joined by one space, or an empty string if the sender is not
     * among the chat users or chat info fails to load.
     */
    private suspend fun loadUserName(userId: String) : String {
        return try  {
            val chatUsers = chatInfoLoader.get().users
            val user = chatUsers.firstOrNull { it.id == userId }
            if (user == null) "" else user.name + " " + user.lastName
        }
        catch (error: Exception) {
            Logger.error(error)
            ""
        }
    }

    /**
     * Ignored once the last page had no more messages. Setting the same id twice loads nothing
     * new, because a StateFlow does not re-emit an equal value.
     */
    fun updateLatestMessageId(latestId: String) {
        if (hasNext) {
            latestMessageId.value = latestId
        }
    }

    fun showImageSourceDialog() {
        navigator.showDialog(ChatImageSourceDialogScreen("ChatViewModel:image_source_dialog", false))
    }

    fun showVideoSourceDialog() {
        navigator.showDialog(ChatVideoSourceDialogScreen("ChatViewModel:video_source_dialog"))
    }

    fun showMediaSourceDialog() {
        navigator.showDialog(ChatMediaSourceDialogScreen("ChatViewModel:media_source_dialog"))
    }

    /**
     * Only pictures and videos open a screen; other types are ignored.
     */
    fun openAttachment(attachment: Attachment) {
        val type = attachment.type
        if (type == AttachmentKind.PICTURE) {
            navigator.presentScreen(ChatImageScreen(attachment.contentUri.toString()))
        } else if (type == AttachmentKind.VIDEO) {
            navigator.presentScreen(ChatVideoScreen(attachment.contentUri))
        }
    }

    fun navigateBack() {
        navigator.goBack()
    }

    /**
     * Only PICTURE goes to the picture source; every other type is stored as a video target.
     */
    private fun createCaptureTarget(type: AttachmentKind) {
        if (type == AttachmentKind.PICTURE) {
            pictureSource.value = attachmentsController.createCaptureUri(type)
            return
        }
        videoSource.value = attachmentsController.createCaptureUri(type)
    }

    /**
     * Already granted permissions skip the prompt. PICTURE needs the camera only; other types also
     * need audio. A denied request does nothing.
     */
    fun openCamera(type: AttachmentKind) : Job {
        return viewModelScope.launch(ioContext) {
            val permissions =
                if (type == AttachmentKind.PICTURE) CAMERA_PERMISSIONS else CAMERA_AUDIO_PERMISSIONS
            if (permissionsController.getStatuses(permissions).areAllGranted()) {
                createCaptureTarget(type)
                return@launch
            }
            val requester =
                if (type == AttachmentKind.PICTURE) cameraPermissionState else cameraAudioPermissionState
            if (requester.request().isGranted()) {
                createCaptureTarget(type)
            }
        }
    }

    /**
     * Prompts without checking the current status first.
     */
    fun requestCameraPermission(type: AttachmentKind) : Job {
        return viewModelScope.launch(ioContext) {
            val requester =
                if (type == AttachmentKind.PICTURE) cameraPermissionState else cameraAudioPermissionState
            if (requester.request().isGranted()) {
                createCaptureTarget(type)
            }
        }
    }

    fun openDocument(document: Document) {
        try {
            val uri = Uri.parse(document.url)
            eventsController.send(ChatAction.OpenBrowser(uri))
        } catch (th: Throwable) {
            navigator.showError(th)
        }
    }

    /**
     * Anything that is not a DOCUMENT, videos included, goes into the picture list.
     */
    private fun onAttachmentsPrepared(type: AttachmentKind, files: Map<*, *>) {
        val attachments = attachmentsController.toAttachments(files, type)
        if (type != AttachmentKind.DOCUMENT) {
            pictureAttachments.update { appendAttachments(it, attachments) }
        } else {
            documentAttachments.update { appendAttachments(it, attachments) }
        }
    }

    /**
     * The mime type is published only once storage permission is granted; onFilesPicked resets it
     * to empty.
     */
    fun openFilePicker(mimeType: String) : Job {
        return viewModelScope.launch(ioContext) {
            val statuses = permissionsController.getStatuses(STORAGE_PERMISSIONS)
            if (statuses.areAllGranted()) {
                filePickerMimeType.update { mimeType }
                return@launch
            }
            if (storagePermissionState.request().isGranted()) {
                filePickerMimeType.update { mimeType }
            }
        }
    }

    fun onFilesPicked(type: AttachmentKind, contentUriList: List<Uri>) {
        viewModelScope.launch(ioContext) {
            // Without loaded types, any file type is accepted.
            val mimeTypes = allowedFileTypes.value?.toMimeTypes()?.toTypedArray() ?: arrayOf("*/*")
            // 5 MB for pictures, 100 MB for other files
            val maxSize = if (type == AttachmentKind.PICTURE) 5242880L else 104857600L
            // The pending picker request is cleared before preparing. The size limits above are
            // binary megabytes: 5 × 1024 × 1024 = 5242880.
            filePickerMimeType.update { "" }
            attachmentsController.prepare(type, maxSize, mimeTypes, contentUriList) { preparedType, files ->
                onAttachmentsPrepared(preparedType, files)
            }
        }
    }

    fun openUrl(url: String) {
        try {
            val parsedUrl = Uri.parse(url)
            // Parsed links open in the video screen; a parse failure is shown to the user.
            navigator.presentScreen(ChatVideoScreen(parsedUrl))
        } catch (th: Throwable) {
            navigator.showError(th)
        }
    }

    fun openImage(imageUrl: String) {
        navigator.presentScreen(ChatImageScreen(imageUrl))
    }

    /**
     * Only FAILED messages have options; other states are ignored.
     */
    fun showMessageOptions(message: ChatMessage) {
        when (message.state) {
            ChatMessageState.FAILED -> {
                navigator.showDialog(ChatFailedMessageOptionsDialogScreen("ChatViewModel:failed_message_options", message))
            }
            else -> { }
        }
    }

    /**
     * The map entry is keyed by the id returned from enqueueSending, not by anything in the
     * message.
     */
    private fun enqueueMessage(message: ChatMessage) {
        val id = messagesController.enqueueSending(chatId, sourceType, message)
        val map = messagesById.value.toMutableMap()
        messagesController.addPending(message)
        map[id] = message
        messagesById.update { map }
    }

    fun resendMessage(message: ChatMessage) : Job {
        return viewModelScope.launch(uiContext) {
            messagesController.resend(currentUserLoader.get(), message, chatId)
        }
    }

    /**
     * Attachment lists are read before clearAttachments runs, so the captured items are still
     * sent. Text, media and documents are each launched as their own coroutine, so this method
     * does not fix their relative order.
     */
    fun sendMessage(text: String?) : Job {
        return viewModelScope.launch(ioContext) {
            val user = currentUserLoader.get()
            val pictures = pictureAttachments.value
            val documents = documentAttachments.value
            sendText(user, text)
            sendMediaAttachments(user, pictures)
            sendDocuments(user, documents)
            clearAttachments()
        }
    }

    private fun sendDocuments(user: User, attachments: List<Attachment>) : Job {
        return viewModelScope.launch(ioContext) {
            for (attachment in attachments) {
                enqueueMessage(createAttachmentMessage(chatId, user, attachment))
            }
        }
    }

    private fun sendMediaAttachments(user: User, attachments: List<Attachment>) : Job {
        return viewModelScope.launch(ioContext) {
            for (attachment in attachments) {
                enqueueMessage(createAttachmentMessage(chatId, user, attachment))
            }
        }
    }

    private fun sendText(user: User, text: String?) : Job {
        return viewModelScope.launch(ioContext) {
            // Null, empty or whitespace-only text sends nothing, while attachments still go out.
            if (text.isNullOrBlank()) return@launch
            enqueueMessage(createTextMessage(chatId, user, text))
        }
    }

    /**
     * An unknown id leaves the map unchanged.
     */
    fun removeMessage(id: UUID) {
        val remaining = buildMap {
            for (entry in messagesById.value.entries) {
                if (entry.key != id) put(entry.key, entry.value)
            }
        }
        messagesById.update { remaining }
    }

    fun reportError(error: Exception) {
        navigator.handleError(error)
    }

    fun clearAttachments() {
        pictureAttachments.value = emptyList()
        documentAttachments.value = emptyList()
    }

    fun removeAttachment(attachment: Attachment) {
        if (attachment.type == AttachmentKind.DOCUMENT) {
            // Removes every attachment equal to the given one, not just the first.
            documentAttachments.update { attachments -> attachments.filter { it != attachment } }
        } else {
            pictureAttachments.update { attachments -> attachments.filter { it != attachment } }
        }
    }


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
