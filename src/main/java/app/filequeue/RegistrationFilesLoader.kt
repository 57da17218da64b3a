/*
 * Drives document attachment during registration. A source choice sets sourceType, a request goes
 * to the view model through setIntent, the activity result comes back through
 * viewModel.resultFlow, and the chosen URIs are checked, sized and uploaded. showSourceDialog must
 * run first to set pendingDocumentType, and sourceType must be set before the result arrives;
 * otherwise handleResult throws and the error is posted through the navigator. sourceType and
 * pendingDocumentType are shared mutable state that resetState clears after each result or error.
 * Progress and failures reach the UI only as Event-wrapped FileOperation values on fileEventsFlow,
 * and running uploads are tracked in activeJobs so cancelFile can stop them.
 */
package app.filequeue

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import app.chat.api.ChatApi
import app.net.RegistrationRepository
import app.profile.model.ScreenEvent
import app.util.FilePathUtils
import logging.Logger2
import com.beldevia.data.model.domain.authentication.RegistrationInternalFileResponse
import documentinfo.DocumentSource
import documentinfo.DocumentState
import documentinfo.DocumentType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import registration.RegistrationViewModel
import ui.state.Event
import ui.state.onEachContent
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RegistrationFilesLoader(
    private val context: Context,
    private val router: ChatApi,
    private val viewModel: RegistrationViewModel,
    private val registrationRepository: RegistrationRepository,
    private val navigator: RootNavigator
){

    companion object {
        /**
         * Entries include the leading dot and are lower case, because isAllowedExtension compares
         * the lowercased suffix from the last dot, so ".JPG" becomes ".jpg".
         */
        private val allowedExtensions = listOf(".pdf", ".jpg", ".jpeg", ".png")
    }

    /**
     * Registered under the CoroutineExceptionHandler key so it can be added to a coroutine
     * context. Only the outer coroutine in processUris uses it, and it sends uncaught failures
     * there to the navigator without resetting state.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }

    /**
     * Running uploads keyed by path and document type. A second upload with the same pair replaces
     * the earlier entry, so cancelFile then reaches only the latest job.
     */
    private val activeJobs = ConcurrentHashMap<JobKey, Job>()
    /**
     * Set from the source dialog choice and read by launchPicker and handleResult; null means no
     * pick is in progress.
     */
    private var sourceType: DocumentSource? = null
    private var pendingDocumentType: DocumentType? = null
    /**
     * String forms of URIs returned by prepareRegistrationFile, kept so deleteTempFiles can remove
     * them later.
     */
    private val pickedUris = ArrayList<String>()

    /**
     * There is no replay, so events emitted while nothing collects are lost, and emit suspends
     * once ten buffered events are waiting on a slow collector.
     */
    private val fileEvents = MutableSharedFlow<Event<FileOperation>>(extraBufferCapacity = 10)
    val fileEventsFlow = fileEvents.asSharedFlow()

    init {
        // The same key string is passed to router.deleteMessage in showSourceDialog;
        // onSourceDialogEvent receives the chosen DocumentState.
        router.uploadAttachment("RegistrationFilesLoader:source_dialog", viewModel.viewModelScope, ::onSourceDialogEvent)

        viewModel.resultFlow
            .filterNotNull()
            .onEachContent { result ->
                runCatching {
                    handleActivityResult(result)
                }.onFailure {
                    handleError(it)
                }
            }
            .launchIn(viewModel.viewModelScope)
    }

    private fun onSourceDialogEvent(value: DocumentState) {
        // Loading selects FILE, Failed selects PHOTO and Ready selects GALLERY. Any other state
        // clears pending state and opens nothing.
        when (value) {
            is DocumentState.Loading -> {
                sourceType = DocumentSource.FILE
            }
            is DocumentState.Failed -> {
                sourceType = DocumentSource.PHOTO
            }
            is DocumentState.Ready -> {
                sourceType = DocumentSource.GALLERY
            }
            else -> {
                resetState()
                return
            }
        }
        runCatching { launchPicker() }
            .onFailure { handleError(it) }
    }

    /**
     * Shared failure path: it posts to the navigator, logs, and clears sourceType and
     * pendingDocumentType so a later pick starts from empty state.
     */
    private fun handleError(throwable: Throwable) {
        navigator.postError(throwable)
        Logger2.d(throwable)
        resetState()
    }

    private fun processUris(uris: List<Uri>, isMultiSelected: Boolean, documentType: DocumentType) {
        // URIs are handled one after another on the IO dispatcher. handleFileResponse suspends
        // while emitting, so a slow collector delays the next URI.
        viewModel.viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            uris.forEach { uri ->
                val fileChoseResponse = if (isMultiSelected) {
                    // Multi-select URIs go through the repository with 51200 as the second
                    // argument. Only received files are recorded for later deletion.
                    registrationRepository.prepareRegistrationFile(uri, 51200).also {
                        if (it is RegistrationInternalFileResponse.FileReceived) {
                            pickedUris.add(it.uri.toString())
                        }
                    }
                } else {
                    // Single photo results arrive as a file path string, so the size is read from
                    // the file directly and converted to whole kilobytes. For example, 3000 bytes
                    // gives 2, and a missing file has length 0 and gives 0.
                    uri.toString().let {
                        val file = File(it)
                        val size = file.length().toInt()
                        RegistrationInternalFileResponse.FileReceived(
                            uri = uri,
                            name = file.name,
                            size = if (size <= 0) 0 else size / 1024
                        )
                    }
                }
                handleFileResponse(fileChoseResponse, documentType)
            }
        }
    }

    private suspend fun handleFileResponse(
        fileChoseResponse: RegistrationInternalFileResponse,
        documentType: DocumentType
    ) {
        // FileToBig and FileNotReceived become error events, and a received file still has to pass
        // the extension check. Any other response emits nothing.
        if (fileChoseResponse is RegistrationInternalFileResponse.FileToBig) {
            fileEvents.emit(Event(FileOperation.FileMaxSizeError(fileChoseResponse.name, documentType)))
        } else if (fileChoseResponse is RegistrationInternalFileResponse.FileNotReceived) {
            fileEvents.emit(Event(FileOperation.FileTypeError(fileChoseResponse.name, documentType)))
        } else if (fileChoseResponse is RegistrationInternalFileResponse.FileReceived) {
            val path = fileChoseResponse.uri.toString()
            val isPermittedExtension = isAllowedExtension(path)
            if (isPermittedExtension) {
                // isMedia is false for any path containing ".pdf" in any case, even outside the
                // extension. id starts null so that processFile uploads the file.
                val file = RegistrationLoaderFile(
                    id = null,
                    name = fileChoseResponse.name,
                    size = fileChoseResponse.size,
                    path = path,
                    documentType = documentType,
                    isMedia = !path.contains(".pdf", ignoreCase = true)
                )
                processFile(file)
            } else {
                fileEvents.emit(Event(FileOperation.FileTypeError(fileChoseResponse.name ?: "", documentType)))
            }
        }
    }

    private fun isAllowedExtension(path: String): Boolean {
        // The suffix starts at the last dot anywhere in the string, so a path like "/docs.v2/scan"
        // yields ".v2/scan", which matches nothing and is rejected. A string with no dot is
        // rejected too.
        val dotIndex = path.lastIndexOf(".")
        if (dotIndex < 0) return false
        val name = path.substring(dotIndex)
        val lowercasedName = name.lowercase(Locale.getDefault())
        return allowedExtensions.any { it == lowercasedName }
    }

    private suspend fun processFile(file: RegistrationLoaderFile) {
        // Runs twice per upload: first with a null id to start the upload, then recursively with
        // the id filled in to emit EndLoadFile.
        if (file.id != null) {
            fileEvents.emit(Event(FileOperation.EndLoadFile(file)))
        } else {
            fileEvents.emit(Event(FileOperation.StartLoadFile(file)))
            val job = viewModel.viewModelScope.launch {
                try {
                    // Only the first returned id is kept. An empty list throws at the index, which
                    // lands in the catch and reports FileOtherError.
                    val fileIds = registrationRepository.uploadImages(file.path)
                    (file.copy(id = fileIds[0])).let {
                        processFile(it)
                    }
                } catch (e: Throwable) {
                    // Cancellation, for example from cancelFile, is not reported as an error, but
                    // cancelFile still runs, so a RemoteFile event is emitted for the file.
                    if (e !is CancellationException) {
                        fileEvents.emit(Event(FileOperation.FileOtherError(file.name ?: "", file.documentType)))
                    }
                    cancelFile(file)
                }
            }

            // The job is stored after launch. If it has already finished, invokeOnCompletion runs
            // the handler at once, so the entry is still removed.
            val key = JobKey(file.path, file.documentType)
            activeJobs[key] = job
            job.invokeOnCompletion { activeJobs.remove(key) }
        }
    }

    private fun launchPicker() {
        // PHOTO only sends an empty event to the view model; its result is later read through
        // handlePhotoResult.
        when (sourceType) {
            DocumentSource.FILE -> launchFilePicker()
            DocumentSource.PHOTO -> viewModel.setIntent(ScreenEvent.EmptyEvent)
            DocumentSource.GALLERY -> launchImagePicker()
            else -> throw IllegalArgumentException("${RegistrationFilesLoader::class.java} temp params filled incorrectly. CodeType is: $sourceType")
        }
    }

    private fun resetState() {
        sourceType = null
        pendingDocumentType = null
    }

    private fun launchFilePicker() {
        val mimeTypes = arrayOf(
            "application/pdf",
            "image/jpeg",
            "image/png",
            "image/jpg"
        )
        // The wildcard type lets the picker open, while EXTRA_MIME_TYPES narrows it to PDF and
        // image types. The extension check in handleFileResponse still applies afterwards.
        val intent =
            Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
        viewModel.setIntent(ScreenEvent.DefaultIntentEvent(intent))
    }

    private fun launchImagePicker() {
        val mimeTypes = arrayOf("image/jpeg", "image/png", "image/jpg")
        // Works like the file picker but is limited to images through ACTION_PICK.
        val intent = Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        viewModel.setIntent(ScreenEvent.DefaultIntentEvent(intent))
    }

    fun showSourceDialog(documentType: DocumentType) {
        // Must be set before the result arrives, since handleResult throws when it is null.
        pendingDocumentType = documentType
        router.deleteMessage("RegistrationFilesLoader:source_dialog")
    }

    fun deleteTempFiles() {
        // Each entry is treated as a file path. A failure is logged and the loop carries on, and
        // the list is emptied even if some deletes failed.
        pickedUris.forEach { f ->
            try {
                val tempFile = File(f)
                if (tempFile.exists()) {
                    val result = tempFile.delete()
                    if (result) {
                        Logger2.d("file deleted :$f")
                    } else {
                        Logger2.d("file not deleted :$f")
                    }
                }
            } catch (e: Throwable) {
                Logger2.d(e)
            }
        }
        pickedUris.clear()
    }

    fun cancelFile(file: RegistrationLoaderFile) {
        // tryEmit does not suspend, so this can be called from plain code, but the RemoteFile
        // event is dropped when a subscriber's buffer is full. The job lookup does nothing if the
        // upload already completed.
        fileEvents.tryEmit(Event(FileOperation.RemoteFile(file)))
        activeJobs[JobKey(file.path, file.documentType)]?.cancel()
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Any other result code returns without resetting, so sourceType and pendingDocumentType
        // keep their values.
        if (result.resultCode == Activity.RESULT_OK) {
            handleResult(result.data)
        }
    }

    private fun handleResult(intent: Intent?) {
        // Copied into locals so the null check holds for the rest of the method even though the
        // fields are mutable.
        val sourceType = this.sourceType
        val pendingDocumentType = this.pendingDocumentType
        if (sourceType == null || pendingDocumentType == null) {
            throw IllegalArgumentException("${RegistrationFilesLoader::class.java} temp params filled incorrectly") }
        when (sourceType) {
            // File and gallery picks share the multi-select path; only photo results carry a
            // single URI that needs resolving.
            DocumentSource.FILE -> handleGalleryResult(intent, pendingDocumentType)
            DocumentSource.PHOTO -> handlePhotoResult(intent, pendingDocumentType)
            DocumentSource.GALLERY -> handleGalleryResult(intent, pendingDocumentType)
        }
        // Cleared once the URIs are handed off; the processing coroutines already hold the
        // document type they need.
        resetState()
    }

    private fun handleGalleryResult(
        intent: Intent?,
        pendingDocumentType: DocumentType
    ) {
        val uris = try {
            extractUris(intent)
        } catch (e: TooManyFilesException) {
            // Over the limit, nothing from the pick is processed. The event carries the limit, and
            // processUris receives an empty list.
            val defaultError = Event(FileOperation.SelectMediaFileCounterError(e.count, pendingDocumentType))
            fileEvents.tryEmit(defaultError)
            listOf()
        }
        processUris(uris, isMultiSelected = true, pendingDocumentType)
    }

    private fun handlePhotoResult(
        intent: Intent?,
        pendingDocumentType: DocumentType
    ) {
        val uri = intent?.data
        Logger2.d("Picked photo uri is: $uri")
        if (uri != null) {
            // FilePathUtils turns the content URI into a path string, which processUris treats as
            // a plain file path because isMultiSelected is false.
            processUris(listOf(Uri.parse(FilePathUtils.getPath(context, uri))), isMultiSelected = false, pendingDocumentType)
        }
    }

    private fun extractUris(intent: Intent?): List<Uri> {
        val clipData = intent?.clipData
        // Without clipData the pick counts as one item. With twelve clip items the count exceeds
        // 10, and TooManyFilesException(10) is thrown, carrying the limit rather than the actual
        // count.
        val itemCount = clipData?.itemCount ?: 1
        if (itemCount > 10) {
            throw TooManyFilesException(10)
        } else {
            if (clipData == null) return intent?.data?.let { listOf(it) } ?: emptyList()
            val uriList = mutableListOf<Uri>()
            // A failure reading any item stops the loop and is logged, and the URIs read before it
            // are still returned.
            runCatching {
                repeat(clipData.itemCount) { item ->
                    clipData.getItemAt(item).uri.let(uriList::add)
                }
            }.onFailure { Logger2.d(it) }
            return uriList
        }
    }
}
