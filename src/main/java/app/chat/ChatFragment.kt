/*
 * Runs a chat screen that shows messages in a bottom-anchored list, loads older pages as the user
 * scrolls, and manages picture and document attachments plus a text input. Each view-model flow is
 * collected in the view lifecycle scope. Message flows go through a message mapper into item
 * adapters. Attachment flows go through two attachment adapters. Event flows are routed to message
 * updates or to pickers and the camera. Activity-result launchers hand picked or captured content
 * back to the view model for upload. The views must be set up before the observers start, and the
 * input is wired only when the chat is not history-only.
 */
package app.chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachments3.AttachmentFileManager
import app.attachments3.AttachmentsAdapter
import app.attachments3.ChatMessageStore
import ui.base.BaseFragment
import app.chat2.ChatState
import app.config.ActivityFeatureBinder
import ui.state.onEachContentOrNull
import app.ids.SoftInputAdjuster
import app.ids.SpacingItemDecoration
import app.ids.dismissAllDialogs
import app.ids.withArguments
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import app.listing.ItemBuilder
import app.listing.LatestMessageIdItem
import app.permission.awaitPermissionGrant
import app.resources2.BackPressHandler
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.chat.ChatMessage
import com.beldevia.data.model.mappers.files.toMimeTypes
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentChatBinding
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import reactivecircus.flowbinding.android.widget.textChanges
import timber.log.Timber

/**
 * Acts as a back-press handler: a back press always goes through the view model and is reported as
 * consumed.
 */
class ChatFragment : BaseFragment(), BackPressHandler {

    /**
     * The view model receives the chat id and request number from the arguments that newInstance
     * stores. If either key is missing, IllegalArgumentException is thrown with the key as its
     * message, at the moment the view model is first accessed.
     */
    private val viewModel: ChatViewModel by viewModel {
        val chatId = arguments?.get(ARG_CHAT_ID)
            ?: throw IllegalArgumentException(ARG_CHAT_ID)
        val requestNumber = arguments?.get(ARG_REQUEST_NUMBER)
            ?: throw IllegalArgumentException(ARG_REQUEST_NUMBER)
        parametersOf(chatId, requestNumber)
    }

    /**
     * Binds to the view that already exists rather than inflating a new one.
     */
    private val binding: FragmentChatBinding by viewBinding(CreateMethod.BIND)

    private val uploadManager: ChatMessageStore by inject()

    /**
     * Holds the loaded chat messages and sits at order 0 of messagesAdapter.
     */
    private val messagesSource = ItemAdapter<GenericItem>()
    /**
     * Holds only the loading item added by onLoadMore. It sits at order 1, so its positions come
     * after every message; with the reversed layout that puts it visually at the top.
     */
    private val pendingSource = ItemAdapter<GenericItem>()

    private val messagesAdapter = FastAdapter.with(messagesSource)
        .addAdapter(1, pendingSource)
    private val messageController = ChatMessageMapper2()

    private val historySource = ItemAdapter<GenericItem>()
    private val historyAdapter = FastAdapter.with(historySource)
    /**
     * Handles picture attachments shown in attachmentList. A click opens the attachment and
     * detaching removes it, both through the view model. Each item is cast to Attachment, which
     * throws if the item has any other type.
     */
    private val historyController = AttachmentsAdapter(
        doOnItemClicked = { onHistoryDetached(it as Attachment) },
        doOnDetach = { onHistoryAttached(it as Attachment) }
    )

    private val lastMessagesSource = ItemAdapter<GenericItem>()
    private val lastMessagesAdapter = FastAdapter.with(lastMessagesSource)
    /**
     * Handles document attachments shown in messageList, with the same open and remove handlers as
     * the picture row.
     */
    private val lastMessagesController = AttachmentsAdapter(
        doOnItemClicked = { onHistoryDetached(it as Attachment) },
        doOnDetach = { onHistoryAttached(it as Attachment) }
    )

    /**
     * Falls back to false when the argument is missing or is not a Boolean.
     */
    private val historyOnly: Boolean by lazy {
        arguments?.get(ARG_HISTORY_ONLY) as? Boolean ?: false
    }

    /**
     * Every launcher is registered while the fragment is being constructed, which satisfies the
     * rule that activity-result registration happens before the fragment is created.
     */
    private val pickFilesLauncher = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { handlePickedFiles(it) }

    /**
     * TakePicture writes to the Uri given at launch and returns only a Boolean; that Uri comes
     * from AttachmentFileManager in observeAttachments.
     */
    private val takePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { onPhotoTaken(it) }

    private val takeVideoLauncher = registerForActivityResult(
        ActivityResultContracts.CaptureVideo()
    ) { onVideoRecorded(it) }

    /**
     * Returns the chosen media Uris; the list is empty if the user picks nothing.
     */
    private val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia()
    ) { handlePickedMedia(it) }

    override val layoutResId = R.layout.fragment_chat

    override val themeResId = 2132017613

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFeatureBinder.bind(lifecycle, requireActivity())
        // Resize mode shrinks the layout when the keyboard opens, so the input stays visible.
        SoftInputAdjuster(SoftInputAdjuster.Mode.RESIZE).attach(this)
    }

    /**
     * Returning true tells the caller that the back press is handled here. Attachments are cleared
     * after navigation is requested.
     */
    override fun onBackPressed(): Boolean {
        viewModel.navigateBack()
        viewModel.clearAttachments()
        return true
    }

    /**
     * setupViews runs before observeAll so that the recyclers and adapters are attached before any
     * flow pushes items. In history-only mode setupInput is skipped, so the send button and text
     * field get no listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeAll()
        if (!historyOnly) {
            setupInput()
        }
    }

    override fun initViews(view: View) {
        with(binding) {
            toolbar.applyTopInsets()
            llChatRoot.applyBottomInsets()
        }
    }

    private fun openFilePicker() {
        pickFilesLauncher.launch(
            viewModel.allowedFileTypes.value
                ?.toMimeTypes()
                ?.toTypedArray()
                ?: arrayOf("*/*")
        )
    }

    private fun openMediaPicker() {
        pickMediaLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo),
        )
    }

    /**
     * Forwards each upload state for one work id, together with its message, to the upload
     * manager. The returned job ends when the view lifecycle scope is cancelled.
     */
    private fun observeUpload(workId: UUID, message: ChatMessage): Job {
        return uploadManager.observeMessage(workId)
            .onEach { uploadManager.handleUploadMessageState(message, workId, it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeMessages() = viewModel.run {
        // Maps each work id to its observation job, so every id is observed once per view. For
        // example, emissions {A, B} and then {A, B, C} start jobs for A and B, and later only for
        // C.
        val uploadJobs = mutableMapOf<UUID, Job>()
        messagesByIdState.onEach {
            it.forEach { (i, j) ->
                uploadJobs.getOrPut(i) { observeUpload(i, j) }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A null value in latestMessageIdLiveData counts as true, which makes the list scroll to
        // the newest message.
        messagesState.onEach { messages ->
            showMessages(messages, latestMessageIdLiveData.value ?: true)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Null pages are skipped. Non-null pages are added into messagesSource by the mapper.
        previousPageState.onEach { messagePage ->
            if (messagePage == null) return@onEach
            messageController.buildPageItems(
                viewLifecycleOwner.lifecycleScope,
                messagePage,
                messagesSource
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each attachment flow rebuilds its own row and then recomputes the enabled state from both
     * lists, reading the other list's current value. For example, an empty picture emission while
     * one document is held still enables the button.
     */
    private fun observeSendButton() = with(binding.btSend) {
        viewModel.pictureAttachmentsState.onEach {
            historyController.buildItems(
                viewLifecycleOwner.lifecycleScope,
                it,
                historySource
            )
            isEnabled = (it + viewModel.documentAttachmentsState.value).isNotEmpty()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.documentAttachmentsState.onEach {
            lastMessagesController.buildItems(
                viewLifecycleOwner.lifecycleScope,
                it,
                lastMessagesSource
            )
            isEnabled = (it + viewModel.pictureAttachmentsState.value).isNotEmpty()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * ChatViewEvent values go to message handling and ChatAction2 values go to UI actions; values
     * of any other type match no branch.
     */
    private fun observeEvents(): Job {
        return viewModel.eventsState.onEachContentOrNull {
            when (it) {
                is ChatViewEvent -> handleChatEvent(it)
                is ChatAction2 -> handleUiEvent(it)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * New messages are appended. Changed messages update in place without scrolling, while Sent
     * messages update and scroll to the newest. Removals go to the upload manager, and retries go
     * to the view model.
     */
    private fun handleChatEvent(event: ChatViewEvent) = viewModel.run {
        when (event) {
            is ChatViewEvent.NewReceived -> addMessage(event.message)
            is ChatViewEvent.Changed -> updateMessage(event.message, false)
            is ChatViewEvent.Removed -> deleteMessage(event.messageId)
            is ChatViewEvent.Retry -> retryMessage(event.message)
            is ChatViewEvent.Sent -> updateMessage(event.message)
        }
    }

    private fun handleChatAction(action: ChatAction2.Dismissed) = viewModel.run {
        activity?.dismissAllDialogs()
    }

    /**
     * Dismisses every open dialog first so that the camera or picker opens without the options
     * dialog left on screen, then routes the action.
     */
    private fun handleUiEvent(action: ChatAction2) = viewModel.run {
        activity?.dismissAllDialogs()

        when (action) {
            is ChatAction2.PickVideo -> openCamera(AttachmentKind.VIDEO)
            is ChatAction2.PickCameraImage -> openCamera(AttachmentKind.PICTURE)
            is ChatAction2.PickImage -> openFilePicker("image/*")
            is ChatAction2.PickFile -> openFilePicker("video/mp4")
            is ChatAction2.PickAttachmentFile -> openFilePicker("application/pdf")
            is ChatAction2.OpenBrowser -> openUri(action.uri)
            is ChatAction2.ShowMediaOptions -> openFilePicker()
            is ChatAction2.Dismissed -> handleChatAction(action)
            is ChatAction2.ShowFailedOptions -> openMediaPicker()
        }
    }

    /**
     * A non-null capture source launches the camera with a file Uri built for it. A non-empty MIME
     * type opens the document picker filtered to that single type, and an empty one is ignored.
     */
    private fun observeAttachments() = viewModel.run {
        val manager = AttachmentFileManager(requireContext())
        pictureSourceState.onEach {
            it?.let { takePhotoLauncher.launch(manager.getFileUri(it)) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        videoSourceState.onEach {
            it?.let { takeVideoLauncher.launch(manager.getFileUri(it)) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        filePickerMimeTypeState.onEach {
            if (it.isNotEmpty()) {
                pickFilesLauncher.launch(arrayOf(it))
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeAll() {
        observeMessages()
        observeAttachments()
        observeSendButton()
        observeEvents()
    }

    /**
     * Clicking send passes the current text to the view model and then clears the field. The image
     * view opens the media source dialog.
     */
    private fun setupInput() = viewModel.run {
        with(binding) {
            val actionSend = btSend
            actionSend.setOnClickListener { _ ->
                sendMessage(etMessage.text.toString())
                etMessage.setText("")
            }

            imageView.setOnClickListener {
                showMediaSourceDialog()
            }

            // Text changes enable the button when the text is not blank or any attachment exists.
            // For example, "  " with no attachments disables it.
            etMessage.textChanges().onEach {
                actionSend.isEnabled = it.isNotBlank() ||
                    (pictureAttachmentsState.value + documentAttachmentsState.value).isNotEmpty()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun setupViews() {
        with(binding) {
            setupRecyclers()

            llChatRoot.applyBottomInsets()
            toolbar.setNavigationOnClickListener {
                viewModel.navigateBack()
                viewModel.clearAttachments()
            }

            // Shows the loading item and requests messages older than the last loaded one
            object : EndlessRecyclerOnScrollListener(1) {

                /**
                 * The loading item is added only when pendingSource is empty, so repeated calls
                 * never stack it. asReversed scans from the end of messagesSource, so the last
                 * ChatState item supplies the id. If no ChatState exists, no id is sent.
                 */
                override fun onLoadMore(currentPage: Int) {
                    if (pendingSource.itemList.isEmpty) {
                        pendingSource.add(LatestMessageIdItem(viewModel.latestMessageIdLiveData))
                    }
                    val lastItem = messagesSource.itemList.items.asReversed()
                        .firstOrNull { it is ChatState } as? ChatState

                    val chatId = lastItem?.message?.message?.id
                    if (chatId != null) {
                        viewModel.updateLatestMessageId(chatId)
                    }
                }
            }.let { scrollListener ->
                with(suggestionList) {
                    // With reverseLayout, position 0 is drawn at the bottom; scrollToLatest relies
                    // on this.
                    layoutManager = LinearLayoutManager(requireContext()).apply {
                        stackFromEnd = true
                        reverseLayout = true
                    }

                    addItemDecoration(
                        SpacingItemDecoration().setDefaultOffsets(
                            left = 16,
                            right = 16,
                            top = 8,
                            bottom = 4
                        )
                    )
                    setAdapter(messagesAdapter)
                    // The endless listener is created with a visible threshold of 1, so loading
                    // starts when one item is left before the end.
                    addOnScrollListener(scrollListener)
                }
            }
            suggestionList.addOnItemTouchListener(ChatScrollListener())

            // Routes document clicks, link clicks and URL clicks from message items to the view
            // model; URL clicks go to openImage.
            messageController.onDocumentClick = ::onDocumentOpened
            messageController.onLinkClick = ::onLinkClicked
            messageController.onUrlClick = ::onQueryChanged
            // Only ChatState emissions pass through, and the message nested inside each one is
            // forwarded to onMessageClick.
            messagesAdapter.awaitPermissionGrant()
                .filterIsInstance<ChatState>()
                .onEach { viewModel.onMessageClick(it.message.message) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // History-only mode hides the input area and divider and shows the closed-chat note
            // instead.
            clChat.isVisible = !historyOnly
            chatClosedNote.isVisible = historyOnly
            viewDivider.isVisible = !historyOnly
        }
    }

    /**
     * attachmentList scrolls horizontally and shows picture attachments; messageList is vertical
     * and shows documents.
     */
    private fun setupRecyclers() {
        with(binding) {
            with(attachmentList) {
                layoutManager = LinearLayoutManager(requireContext())
                    .also { it.orientation = LinearLayoutManager.HORIZONTAL }
                adapter = historyAdapter
            }
            with(messageList) {
                layoutManager = LinearLayoutManager(requireContext())

                adapter = lastMessagesAdapter
            }
        }
    }

    private fun onDocumentOpened(document: Document) {
        viewModel.openDocument(document)
    }

    private fun onLinkClicked(url: String) {
        viewModel.openUrl(url)
    }

    private fun onQueryChanged(query: String) {
        viewModel.openImage(query)
    }

    private fun onHistoryAttached(it: Attachment) {
        viewModel.removeAttachment(it)
    }

    private fun onHistoryDetached(it: Attachment) {
        viewModel.openAttachment(it)
    }

    /**
     * The type of the first Uri decides the kind for the whole batch. For example, if the first
     * Uri is "video/mp4", every Uri is uploaded as VIDEO. An empty list or a non-media type gives
     * null, and nothing is uploaded.
     */
    private fun handlePickedMedia(extPaths: List<Uri>) {
        val resolver = requireContext().contentResolver
        val mimeType = extPaths.firstOrNull()
            ?.let { resolver.getType(it) }
            .orEmpty()

        val kind = when {
            mimeType.contains("video") -> AttachmentKind.VIDEO
            mimeType.contains("image") -> AttachmentKind.PICTURE
            else -> null
        }

        kind?.let { viewModel.uploadAttachments(it, extPaths) }
    }

    /**
     * Unlike handlePickedMedia, any type other than video or image falls back to DOCUMENT. An
     * empty result therefore still calls uploadAttachments with DOCUMENT and the empty list.
     */
    private fun handlePickedFiles(extPaths: List<Uri>) {
        val resolver = requireContext().contentResolver
        val mimeType = extPaths.firstOrNull()?.let { resolver.getType(it) }.orEmpty()
        val kind = when {
            mimeType.contains("video") -> AttachmentKind.VIDEO
            mimeType.contains("image") -> AttachmentKind.PICTURE
            else -> AttachmentKind.DOCUMENT
        }
        viewModel.uploadAttachments(kind, extPaths)
    }

    /**
     * The photo was already written to the Uri given at launch, so only the kind is reported. A
     * false result is only logged.
     */
    private fun onPhotoTaken(taken: Boolean) {
        if (taken) {
            viewModel.onMediaCaptured(AttachmentKind.PICTURE)
        } else {
            Timber.d(Exception("Can't get photo attachment uri"))
        }
    }

    private fun onVideoRecorded(captured: Boolean) {
        if (captured) {
            viewModel.onMediaCaptured(AttachmentKind.VIDEO)
        } else {
            Timber.d(Exception("Can't get video attachment uri"))
        }
    }

    /**
     * Under the reversed layout, position 0 is the newest message at the bottom.
     */
    private fun RecyclerView.scrollToLatest() {
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
    }

    /**
     * Registers the message with the upload manager, hides the empty-state note, binds the item
     * and scrolls to the newest.
     */
    private fun addMessage(message: ChatItem) {
        listOf(message)
        uploadManager.addIncoming(message)
        binding.tvNoMessages.visibility = View.GONE
        messageController.bindMessage(message, messagesSource)
        binding.suggestionList.scrollToLatest()
    }

    private fun deleteMessage(messageId: String) {
        uploadManager.deleteChat(messageId)
    }

    /**
     * Scrolling is on by default; only Changed events pass false.
     */
    private fun updateMessage(message: ChatItem, scrollToBottom: Boolean = true) {
        messageController.updateMessage(message, messagesSource)
        if (scrollToBottom) {
            binding.suggestionList.scrollToLatest()
        }
    }

    /**
     * A null list means loading: the progress bar is shown and the empty note is hidden. An empty
     * list shows the note, and a non-empty list hides both. Items are built only for a non-null
     * list.
     */
    private fun showMessages(messages: List<ChatItem>?, scrollToBottom: Boolean) {
        val isEmpty = messages?.isEmpty() == true
        binding.tvNoMessages.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.progressChat.visibility = if (messages != null) View.GONE else View.VISIBLE
        if (messages != null) {
            messageController.buildItems(
                viewLifecycleOwner.lifecycleScope,
                messages,
                messagesSource
            )
            if (scrollToBottom) binding.suggestionList.scrollToLatest()
        }
    }

    /**
     * Only absolute Uris are opened; relative ones are ignored. Any exception from starting the
     * activity, such as no app handling ACTION_VIEW, is passed to the view model.
     */
    private fun openUri(uri: Uri) {
        try {
            if (uri.isAbsolute) {
                Intent(Intent.ACTION_VIEW, uri).also {
                    startActivity(it)
                }
            }
        } catch (e: Exception) {
            viewModel.reportError(e)
        }
    }

    companion object {

        /**
         * Stores the three values that the view-model factory and historyOnly read back.
         */
        fun newInstance(chatId: String, requestId: Int, historyOnly: Boolean): Fragment {
            return ChatFragment().withArguments(
                ARG_CHAT_ID to chatId,
                ARG_REQUEST_NUMBER to requestId,
                ARG_HISTORY_ONLY to historyOnly,
            )
        }

        /**
         * The keys are prefixed with the class name so they stay distinct from other argument
         * keys.
         */
        private const val ARG_CHAT_ID = "ChatFragment:chat_id"

        private const val ARG_REQUEST_NUMBER = "ChatFragment:request_number"
        private const val ARG_HISTORY_ONLY = "ChatFragment:history_only"
    }
}
