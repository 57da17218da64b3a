/*
 * Runs one chat screen: it loads message pages, turns them into items in the message store, and
 * handles live chat events, attachments, camera and storage permissions, and sending. Pages come
 * from latestMessageId through messagesPages; init collects the successful ones and sets hasNext,
 * which decides whether updateLatestMessageId may ask for an older page. Attachments collect in
 * two lists: documents in one, pictures and videos in the other. sendMessage snapshots both lists,
 * turns them into messages through storeMessage, and then empties them. onCleared cancels uploads,
 * clears the store and disconnects the repository.
 */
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
import app.navigation6.MessageScreen as ChatFailedMessageOptionsDialogScreen
import app.navigation6.ImageScreen as ChatImageScreen
import app.navigation6.FlaggedScreen as ChatImageSourceDialogScreen
import app.navigation6.TaggedIdScreen as ChatMediaSourceDialogScreen
import app.navigation6.VideoScreen as ChatVideoScreen
import app.navigation6.TaggedExtraScreen as ChatVideoSourceDialogScreen
import paging.CachedFetcher as SuspendLazy
import navigation4.handleError
import java.io.File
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
import app.ids.asLiveData
import docs.api.DocsApi as PermissionsController
import permissions.PermissionRequestState
import permissions.allGranted
import permissions.isSuccess
import java.util.UUID

/**
 * chatId scopes every repository call, message id and analytics event, and sourceType goes both to
 * analytics and to messagesController.generateId.
 */
class ChatViewModel(
    internal val chatId: String,
    private val sourceType : Int,
    private val analytics : RequestsAnalytics,
    internal val chatRepository: ChatRepository,
    private val userRepository: UserRepository,
    private val allowedFilesRepository: AllowedFilesRepository,
    internal val navigator: RootNavigator,
    internal val permissionsController: PermissionsController,
    internal val messagesController: ChatMessageStore,
    internal val attachmentsController: ChatUploader,
    private val eventsController: ChatEventSource
) : ViewModel() {
    companion object {
        internal val cameraPermissions =
            listOf(Manifest.permission.CAMERA)

        internal val cameraAudioPermissions =
            listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        private val CAMERA_PERMISSIONS =
            listOf(Manifest.permission.CAMERA)

        private val CAMERA_AUDIO_PERMISSIONS =
            listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        private val STORAGE_PERMISSIONS =
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Set from each successfully loaded page. While it is false, updateLatestMessageId drops
     * requests, so no older page is asked for before the first page arrives or after a page
     * reports no more history.
     */
    private var hasNext : Boolean = false

    /**
     * Failures in coroutines launched with this handler, such as retryMessage, are only logged and
     * the user sees nothing.
     */
    private val uiContext = CoroutineExceptionHandler { _, throwable -> Logger.error(throwable) }
    /**
     * Most IO launches use this handler, so an uncaught failure there reaches the user through
     * navigator.showError.
     */
    private val ioContext = CoroutineExceptionHandler { _, throwable -> navigator.showError(throwable) }

    /**
     * Each request state pairs the permissions controller with a fixed list, and callers pass the
     * result of loadRequestWithDefaults to isSuccess.
     */
    private val storagePermissionState =
        PermissionRequestState(permissionsController, STORAGE_PERMISSIONS)

    internal val cameraPermissionState =
        PermissionRequestState(permissionsController, CAMERA_PERMISSIONS)

    internal val cameraAudioPermissionState =
        PermissionRequestState(permissionsController, CAMERA_AUDIO_PERMISSIONS)

    /**
     * Holds the file that attachmentsController.cacheFile prepared for a picture capture. It stays
     * null until a camera permission request succeeds.
     */
    internal val pictureSource = MutableStateFlow<File?>(null)
    val pictureSourceState = pictureSource.asStateFlow()

    internal val videoSource = MutableStateFlow<File?>(null)
    val videoSourceState = videoSource.asStateFlow()

    /**
     * Chat info is fetched for sender names and for each incoming chat event. Any failure in fetch
     * surfaces in the caller.
     */
    private val chatInfoLoader =
        SuspendLazy {
            chatRepository.getChat(chatId)
        }

    private val currentUserLoader =
        SuspendLazy {
            userRepository.getUser()
        }

    /**
     * Keyed by the UUID from messagesController.generateId. Every change publishes a whole new
     * map.
     */
    private val messagesById = MutableStateFlow<Map<UUID, ChatMessage>>(emptyMap())
    val messagesByIdState = messagesById.asStateFlow()

    /**
     * Starts empty, so the first collection loads the latest page. StateFlow ignores a repeated
     * equal id, so asking twice for the same older page does not reload it.
     */
    private val latestMessageId = MutableStateFlow<String>("")

    // Each requested message id loads the page of messages before it; an empty id loads the latest page.
    // Sharing starts with init's collector, so it gets even a page that loads before the fetch suspends.
    private val messagesPages = latestMessageId
                                    .flatMapLatest { latestId ->
                                        flow<PagedContentState> { messageFlow(this, latestId) }
                                    }
                                    .distinctUntilChanged()
                                    .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Emits true for each successful page state and false for any other state.
     * distinctUntilChanged upstream compares states, not these booleans, so repeated equal
     * booleans can still arrive.
     */
    val latestMessageIdLiveData: LiveData<Boolean> = messagesPages
                                    .map { it.isSuccess }
                                    .asLiveData(viewModelScope.coroutineContext)

    /**
     * Uploads are cancelled and the store cleared before super.onCleared. Disconnect runs on
     * GlobalScope because viewModelScope is cancelled when the ViewModel is cleared, and a failing
     * disconnect is only logged.
     */
    override fun onCleared() {
        attachmentsController.cancelUploads()
        messagesController.clearMessages()
        super.onCleared()
        GlobalScope.launch {
            runCatching { chatRepository.disconnect() }
                .onFailure { Logger.error(it) }
        }
    }

    /**
     * Holds the items of the most recent older page. It stays null until the first older page
     * arrives and is not set for the latest page.
     */
    private val previousPage = MutableStateFlow<List<ChatItem>?>(null)

    private val pictureAttachments = MutableStateFlow<List<Attachment>>(emptyList())

    private val documentAttachments = MutableStateFlow<List<Attachment>>(emptyList())

    /**
     * Set to the requested MIME type once storage permission is held, and reset to empty when an
     * upload starts.
     */
    private val filePickerMimeType = MutableStateFlow("")

    val pictureAttachmentsState = pictureAttachments.asStateFlow()

    val documentAttachmentsState = documentAttachments.asStateFlow()

    val filePickerMimeTypeState = filePickerMimeType.asStateFlow()

    private val allowedFileTypesSource = MutableStateFlow<AllowedFileTypes?>(null)
    val allowedFileTypes = allowedFileTypesSource

    /**
     * Order matters here: the page collector starts first so the lazily shared page flow begins;
     * then the event streams start, and the connection and the allowed types load in the
     * background.
     */
    init {
        filteredMessageFlow(messagesPages)
            .onEach { state ->
                Logger.debug("TESTING messages flow on content")
                // Only successful states get here, and their content is expected to be a
                // ChatMessagesPage whose page key is PageKey.WithId.
                val page = state.getContent() as ChatMessagesPage
                hasNext = page.hasNext
                // Each message becomes an item with the current user id and a sender name.
                // loadUserName gives an empty name for unknown senders.
                val userId = currentUserLoader.fetch().id
                val items = page.messages.map { message ->
                    message.toMessageItem(userId, loadUserName(message.senderId))
                }
                // A non-empty id means an older page was requested
                if ((state.page as PageKey.WithId).latestId.isNotEmpty()) {
                    // The true flag marks the items as an older page, and previousPageState
                    // exposes the same items.
                    messagesController.updateMessages(items, true)
                    previousPage.value = items
                } else {
                    messagesController.updateMessages(items)
                }
            }
            .launchIn(viewModelScope)

        observeFlows()

        markAsRead()

        // The user is fetched before connecting. A failure in either step goes to ioContext and is
        // shown as an error.
        viewModelScope.launch(Dispatchers.IO + ioContext) {
            val u = currentUserLoader.fetch()
            chatRepository.connect(u.id)
        }

        loadAllowedFileTypes()

        analytics.trackChatOpened(sourceType, chatId)
    }

    val eventsState = eventsController.events

    val messagesState = messagesController.messagesFlow()

    val previousPageState = previousPage.asStateFlow()

    /**
     * Each stream has its own catch, so one failing stream ends without stopping the others. Chat
     * events are handled one by one with the current user id and the chat info, and flowOn moves
     * both the observation and that handling onto IO.
     */
    private fun observeFlows() {
        chatRepository.observeChat(chatId)
            .onEach { events ->
                val user = currentUserLoader.fetch()
                for (event in events) {
                    eventsController.handleChatEvent(event, user.id, chatInfoLoader.fetch())
                }
            }
            .flowOn(Dispatchers.IO)
            .catch { Logger.error(it) }
            .launchIn(viewModelScope)

        eventsController.observeAttachmentTypes()
            .catch { Logger.error(it) }
            .launchIn(viewModelScope)

        eventsController.observeImageSource()
            .catch { Logger.error(it) }
            .launchIn(viewModelScope)

        eventsController.observeVideoSource()
            .catch { Logger.error(it) }
            .launchIn(viewModelScope)

        eventsController.observeMediaSource()
            .catch { Logger.error(it) }
            .launchIn(viewModelScope)

        eventsController.observeFailedMessage()
            .catch { Logger.error(it) }
            .launchIn(viewModelScope)
    }

    private fun markAsRead() {
        viewModelScope.launch {
            runCatching { chatRepository.deleteChat(chatId) }
        }
    }

    /**
     * On failure ioContext shows the error, and allowedFileTypes stays null.
     */
    private fun loadAllowedFileTypes(): Job
    {
        return viewModelScope.launch(ioContext) {
            allowedFileTypes.value = allowedFilesRepository.getAllowedFileTypes()
        }
    }

    /**
     * A member named "Ann" with last name "Lee" gives "Ann Lee". An id not in the chat's users
     * gives "", and any exception from fetching the chat is logged and also gives "".
     */
    private suspend fun loadUserName(userId: String) : String {
        return try  {
            val chatUsers = chatInfoLoader.fetch().users
            val user = chatUsers.firstOrNull { it.id == userId }
            if (user == null) "" else user.name + " " + user.lastName
        }
        catch (error: Exception) {
            Logger.error(error)
            ""
        }
    }

    /**
     * The id becomes the key of the next page request. Once a page reports hasNext false, requests
     * are dropped until another page sets it to true.
     */
    fun updateLatestMessageId(latestId: String) {
        if (hasNext) {
            latestMessageId.value = latestId
        }
    }

    fun showImageSourceDialog() {
        navigator.showOverlayScreen(ChatImageSourceDialogScreen("ChatViewModel:image_source_dialog", false))
    }

    fun showVideoSourceDialog() {
        navigator.showOverlayScreen(ChatVideoSourceDialogScreen("ChatViewModel:video_source_dialog"))
    }

    fun showMediaSourceDialog() {
        navigator.showOverlayScreen(ChatMediaSourceDialogScreen("ChatViewModel:media_source_dialog"))
    }

    /**
     * A picture is passed as a URI string and a video as a Uri. Documents, and any other kind,
     * open nothing here.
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
     * Any kind other than PICTURE, documents included, goes to videoSource. Each call asks
     * cacheFile for a file, and StateFlow emits only when that file differs from the current one.
     */
    internal fun updateSourceFromAction(type: AttachmentKind) {
        if (type == AttachmentKind.PICTURE) {
            pictureSource.value = attachmentsController.cacheFile(type)
            return
        }
        videoSource.value = attachmentsController.cacheFile(type)
    }

    /**
     * Runs on ioContext, so a failure while opening the camera is shown to the user.
     */
    fun openCamera(type: AttachmentKind) : Job {
        return viewModelScope.launch(ioContext) {
            loadListSuspendLambda(type, this@ChatViewModel)
        }
    }

    /**
     * Attaches what the camera wrote to the capture file of [type].
     */
    fun onMediaCaptured(type: AttachmentKind) : Job {
        return viewModelScope.launch(ioContext) {
            cacheLimitSuspendLambda(type, this@ChatViewModel)
        }
    }

    /**
     * Pictures need only the camera, while videos also need audio recording. A capture file is
     * prepared only when the request succeeds, and a denial does nothing.
     */
    fun requestCameraPermission(type: AttachmentKind) : Job {
        return viewModelScope.launch(ioContext) {
            val requester =
                if (type == AttachmentKind.PICTURE) cameraPermissionState else cameraAudioPermissionState
            if (isSuccess(requester.loadRequestWithDefaults())) {
                updateSourceFromAction(type)
            }
        }
    }

    /**
     * A URL that Uri.parse rejects is shown as an error instead of emitting OpenBrowser.
     */
    fun openDocument(document: Document) {
        try {
            val uri = Uri.parse(document.url)
            eventsController.emit(ChatAction2.OpenBrowser(uri))
        } catch (th: Throwable) {
            navigator.showError(th)
        }
    }

    /**
     * New attachments are appended to the list for their kind: two pictures and then one video
     * leave three entries in pictureAttachments, and documents go to their own list.
     */
    internal fun onUploadResult(type: AttachmentKind, files: Map<Uri, String>) {
        val attachments = attachmentsController.pendingUploads(files, type)
        if (type != AttachmentKind.DOCUMENT) {
            pictureAttachments.update { it + attachments }
        } else {
            documentAttachments.update { it + attachments }
        }
    }

    /**
     * Granted statuses are checked first so no request is shown when storage access is already
     * held. Setting the same MIME type again emits nothing, because StateFlow drops equal values.
     */
    fun openFilePicker(mimeType: String) : Job {
        return viewModelScope.launch(ioContext) {
            val statuses = permissionsController.getPermissionStatuses(STORAGE_PERMISSIONS)
            if (allGranted(statuses)) {
                filePickerMimeType.update { mimeType }
                return@launch
            }
            if (isSuccess(storagePermissionState.loadRequestWithDefaults())) {
                filePickerMimeType.update { mimeType }
            }
        }
    }

    /**
     * The picker type is reset before the upload starts. Each prepared batch comes back through
     * onUploadResult with its type.
     */
    fun uploadAttachments(type: AttachmentKind, contentUriList: List<Uri>) {
        viewModelScope.launch(ioContext) {
            val mimeTypes = allowedFileTypes.value?.toMimeTypes()?.toTypedArray() ?: arrayOf("*/*")
            // 5 MB for pictures, 100 MB for other files
            val maxSize = if (type == AttachmentKind.PICTURE) 5242880L else 104857600L
            filePickerMimeType.update { "" }
            attachmentsController.uploadFiles(type, maxSize, mimeTypes, contentUriList) { preparedType, files ->
                onUploadResult(preparedType, files)
            }
        }
    }

    /**
     * A parsed URL opens in the video screen, and a parse failure is shown as an error.
     */
    fun openUrl(url: String) {
        try {
            val parsedUrl = Uri.parse(url)
            navigator.presentScreen(ChatVideoScreen(parsedUrl))
        } catch (th: Throwable) {
            navigator.showError(th)
        }
    }

    fun openImage(imageUrl: String) {
        navigator.presentScreen(ChatImageScreen(imageUrl))
    }

    /**
     * Only FAILED messages open the options overlay. Taps on messages in any other state are
     * ignored.
     */
    fun onMessageClick(message: ChatMessage) {
        when (message.state) {
            ChatMessageState.FAILED -> {
                navigator.showOverlayScreen(ChatFailedMessageOptionsDialogScreen("ChatViewModel:failed_message_options", message))
            }
            else -> { }
        }
    }

    /**
     * The message is removed from messagesController and put into a copy of the map under its
     * generated id. An equal id overwrites the earlier entry.
     */
    internal fun storeMessage(message: ChatMessage) {
        val id = messagesController.generateId(chatId, sourceType, message)
        val map = messagesById.value.toMutableMap()
        messagesController.removeMessage(message)
        map[id] = message
        messagesById.update { map }
    }

    /**
     * Uses uiContext, so a failed retry is only logged.
     */
    fun retryMessage(message: ChatMessage) : Job {
        return viewModelScope.launch(uiContext) {
            messagesController.sendMessage(currentUserLoader.fetch(), message, chatId)
        }
    }

    /**
     * Both attachment lists are read before the sends start. Each send is a separate coroutine in
     * viewModelScope, so clearAttachments runs without waiting for them, and the sends keep
     * working on their snapshots.
     */
    fun sendMessage(text: String?) : Job {
        return viewModelScope.launch(ioContext) {
            val user = currentUserLoader.fetch()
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
            sendFileSuspendLambda(attachments, this@ChatViewModel, user)
        }
    }

    private fun sendMediaAttachments(user: User, attachments: List<Attachment>) : Job {
        return viewModelScope.launch(ioContext) {
            sendMedia(attachments, user)
        }
    }

    /**
     * Null or whitespace-only text such as "   " sends nothing.
     */
    private fun sendText(user: User, text: String?) : Job {
        return viewModelScope.launch(ioContext) {
            if (text.isNullOrBlank()) return@launch
            storeMessage(messagesController.createTextMessage(user, text))
        }
    }

    /**
     * Copies every entry except the one with this id. For an unknown id the copy equals the
     * current map, so StateFlow emits nothing.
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

    /**
     * Documents are removed from their own list and every other kind from pictureAttachments.
     * Every entry equal to the attachment is removed.
     */
    fun removeAttachment(attachment: Attachment) {
        if (attachment.type == AttachmentKind.DOCUMENT) {
            documentAttachments.update { attachments -> attachments.filter { it != attachment } }
        } else {
            pictureAttachments.update { attachments -> attachments.filter { it != attachment } }
        }
    }


    private val loggingExceptionHandler = LoggingExceptionHandler()

    private val errorDialogExceptionHandler = ErrorDialogExceptionHandler()

    /**
     * Only PICTURE and VIDEO entries become messages: images become image messages and videos
     * become file messages, and the images are stored first.
     */
    private suspend fun sendMedia(attachments: List<Attachment>, user: User) {
        if (attachments.isEmpty()) return

        val images = attachments.filter { it.type == AttachmentKind.PICTURE }
        val videos = attachments.filter { it.type == AttachmentKind.VIDEO }

        // All messages are created before any of them is stored
        val imageMessages = images.map { messagesController.createImageMessage(user, it) }
        val fileMessages = videos.map { messagesController.createFileMessage(user, it) }
        imageMessages.forEach { storeMessage(it) }
        fileMessages.forEach { storeMessage(it) }
    }

    private suspend fun sendText(text: String?, user: User) {
        if (!text.isNullOrEmpty()) {
            storeMessage(messagesController.createTextMessage(user, text))
        }
    }

    /**
     * Loads the page for the given id into the collector. A failure is handed to
     * errorSuspendLambda together with the same id instead of ending the shared page flow.
     */
    private suspend fun messageFlow(
        collector: FlowCollector<PagedContentState>,
        text: String
    ) {
        collector.emitAll(
            flow<PagedContentState> { loadSuspendLambda(this, text, this@ChatViewModel) }
                .catch { errorSuspendLambda(this, it, this@ChatViewModel, text) }
        )
    }

    private fun nonEmptyTextFlow(
        upstream: Flow<PagedContentState>
    ): Flow<Boolean> = upstream.map {
        it.isSuccess && (it.page as PageKey.WithId).latestId.length > 0
    }

    /**
     * Loading and error states are dropped, so the init collector sees only loaded pages.
     */
    private fun filteredMessageFlow(
        upstream: Flow<PagedContentState>
    ): Flow<PagedContentState> {
        return upstream.filter { it.isSuccess }
    }

    /**
     * A failure that has a message appears as an alert with that message and an OK button that
     * dismisses it, while a failure without a message goes to navigator.showError.
     */
    inner class ErrorDialogExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.message?.also {
                navigator.showAlertDialog(
                    message = UiText.StringText(it),
                    positiveText = UiText.ResIdText(android.R.string.ok),
                    positiveAction = DismissDialogListener
                )
            } ?: navigator.showError(exception)
        }
    }

    /**
     * Every uncaught failure is handed to navigator.postError.
     */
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

    /**
     * Being a single object, one instance serves as the OK action for every alert and dismisses
     * whichever dialog calls it.
     */
    object DismissDialogListener : (DialogInterface, Int) -> Unit {

        override fun invoke(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

}
