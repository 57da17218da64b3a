/*
 * Drives a checklist detail screen by streaming one checklist from the repository into a StateFlow
 * that is either Loading or Content. User edits all go through updateBlock, which clears the saved
 * flag and recomputes the save button; most edits then call persistBlock, which writes a draft or
 * clears it. The first checklist emitted becomes the baseline, and unsaved changes are found by
 * converting the current content back to a DTO and comparing it with that baseline. Picked images
 * arrive through the results buffer under a fixed tag, and each image is uploaded in its own
 * coroutine. Two exception handlers undo save or attachment state and then report the error.
 */
package app.checklist.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.checklist.ChecklistActions
import app.checklist.model.ChecklistDetailData
import app.checklist.model.ProblemItem
import app.checklist2.ChecklistDetailContentUi
import app.checklist2.ChecklistDetailState
import app.checklist2.PhotoAttachment
import app.checklist2.PhotoAttachmentState
import app.checklist2.SaveButtonState
import app.checklist2.toAttachmentDto
import app.checklist2.toContentState
import app.checklist2.toDetailDto
import app.checklist2.toDetailUi
import app.checklist2.toPhotoAttachmentsWithIds
import app.imagesource.ImageSourceResult
import android.net.Uri
import app.resources2.ViewModelCache
import checklist.routing.ChecklistRouter
import ui.state.onEachContent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import logging.Logger
import navigation4.RootNavigator
import navigation.showError

/**
 * Edits made while the state is still Loading are dropped, because updateBlock only reduces
 * Content.
 */
internal class ChecklistDetailViewModel(
    private val id: String,
    private val repository: ChecklistActions,
    private val router: ChecklistRouter,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {

    /**
     * Keyed by attachment id and used only by deletePhoto, so a second delete is ignored while one
     * is still running.
     */
    private val photoJobs = mutableMapOf<String, Job>()
    private val exceptionHandler = ChecklistErrorHandler()
    private val imageExceptionHandler = ImageErrorHandler()
    private val state = MutableStateFlow<ChecklistDetailState>(initialState())
    val uiState = state.asStateFlow()

    /**
     * Kept so that observeBlock can cancel an earlier collection before it starts a new one.
     */
    private var blockJob: Job? = null
    /**
     * While this is non-null, updateSaveButtonState shows Loading; ChecklistErrorHandler sets it
     * back to null when the save fails.
     */
    private var saveJob: Job? = null
    /**
     * The baseline checklist, set once from the first emission; hasUnsavedChanges compares against
     * it.
     */
    private var block: ChecklistDetailData? = null
    /**
     * True once the latest content has been synced or written as a draft; every updateBlock sets
     * it back to false.
     */
    private var saved = false

    init {
        observeBlock()
        observeImageSources()
    }

    /**
     * New photos go before the existing ones, and ids start from the current last index: with
     * three existing photos, startIndex is 2, and with none it is -1.
     */
    private fun addImages(vararg uris: Uri) {
        saved = false
        val newPhotos: List<PhotoAttachment>
        val photos = buildList {
            val currentPhotos = currentBlockData()?.attachments ?: emptyList()
            newPhotos = uris.toList().toPhotoAttachmentsWithIds(
                id = id,
                startIndex = currentPhotos.lastIndex
            )
            addAll(newPhotos)
            addAll(currentPhotos)
        }
        updateBlock { current ->
            current.copy(attachments = photos)
        }
        // Uploads start only after the state holds the new photos, so setPhotoUrl and removeImage
        // can find them by id.
        newPhotos.forEach { photo -> uploadPhoto(photo) }
    }

    /**
     * Null while the state is Loading.
     */
    private fun currentBlockData() =
        (state.value as? ChecklistDetailState.Content)?.data

    private fun initialState(): ChecklistDetailState = ChecklistDetailState.Loading

    private fun removeImage(attachment: PhotoAttachment) {
        updateBlock { current ->
            val newList = current.attachments.filter { it.id != attachment.id }
            current.copy(attachments = newList)
        }
    }

    /**
     * The tag must match the one trackImageSource passes to the router, so results picked there
     * come back here.
     */
    private fun observeImageSources() {
        resultsBuffer
            .getViewModel<ImageSourceResult>(
                className = ImageSourceResult::class.java.name,
                tag = "ChecklistDetailViewModel:ImageSource"
            )
            .asFlow()
            .onEachContent { result ->
                when (result) {
                    is ImageSourceResult.Images -> addImages(*result.uris.toTypedArray())
                    is ImageSourceResult.Photo -> addImages(result.uri)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * 104_857_600 bytes is 100 × 1024 × 1024.
     */
    private fun uploadPhoto(photo: PhotoAttachment): Job = viewModelScope.launch(imageExceptionHandler) {
        // Upload limit: 100 MB
        val uploaded = try {
            repository.copyAttachment(id, photo.toAttachmentDto(), 104_857_600L)
        } catch (e: Exception) {
            // Removes the placeholder, then rethrows so that imageExceptionHandler logs the
            // failure and shows it.
            removeImage(photo)
            throw e
        }
        // A blank uri removes the photo without showing any error.
        if (uploaded.uri.isBlank()) {
            removeImage(photo)
            return@launch
        }
        // Swaps the local uri for the uploaded one and marks the photo Uploaded before the draft
        // is written.
        setPhotoUrl(photo, uploaded.uri)
        persistBlock()
    }

    private fun setPhotoUrl(photo: PhotoAttachment, url: String) {
        updateBlock { current ->
            val newList = current.attachments.map {
                if (it.id == photo.id) {
                    it.copy(uri = Uri.parse(url), state = PhotoAttachmentState.Uploaded)
                } else {
                    it
                }
            }
            current.copy(attachments = newList)
        }
    }

    private fun observeBlock() {
        blockJob?.cancel()
        // setBlock runs before setBlockState, so the baseline exists by the time the first Content
        // state is built.
        blockJob = repository.observeChecklist(id).distinctUntilChanged()
            .onEach { setBlock(it); setBlockState(state, it) }
            .catch { handleError(it) }
            .launchIn(viewModelScope)
    }

    /**
     * With unsaved changes the user is routed to the save flow instead of leaving the screen.
     */
    fun onPrimaryAction() {
        if (hasUnsavedChanges()) {
            router.save(id)
            return
        }
        navigator.goBack()
    }

    /**
     * While Loading this returns true whenever a baseline exists, because null is compared with
     * it.
     */
    private fun hasUnsavedChanges(): Boolean {
        val current = currentBlockData()
        return current?.toDetailDto() != block
    }

    fun setProblemMarked(problemId: String, checked: Boolean) {
        updateBlock { current ->
            current.copy(problems = withProblemMarked(current.problems, problemId, checked))
        }
        persistBlock()
    }

    /**
     * Only the item with the matching id is changed; all other items are returned unchanged.
     */
    private fun withProblemMarked(
        problems: List<ProblemItem>,
        problemId: String,
        checked: Boolean
    ): List<ProblemItem> =
        problems.map { item ->
            if (item.id == problemId) item.copy(isChecked = checked) else item
        }

    /**
     * Switching the mode either way always clears the custom problem text.
     */
    fun toggleEditing(edit: Boolean) {
        updateBlock { current ->
            current.copy(isCustomProblemSelected = edit, customProblemText = "")
        }
        persistBlock()
    }

    fun openUrl(url: String) {
        router.openUrl(url)
    }

    fun updateNote(text: String) {
        updateBlock { data ->
            data.copy(commentText = text)
        }
        persistBlock()
    }

    /**
     * Writes customProblemText, not the checklist title.
     */
    fun updateTitle(text: String) {
        updateBlock { data ->
            data.copy(customProblemText = text)
        }
        persistBlock()
    }

    fun deletePhoto(photoId: String) {
        saved = false
        // A finished or failed job for the same id does not block a new attempt.
        if (photoJobs[photoId]?.isActive == true) return
        photoJobs[photoId] = viewModelScope.launch(exceptionHandler) {
            // The server call comes first; if it throws, exceptionHandler reports the error and
            // the photo stays in the list.
            repository.removeAttachment(
                id = id,
                attachmentId = photoId
            )
            updateBlock { current ->
                current.copy(
                    attachments = current.attachments.filter { it.id != photoId }
                )
            }
            persistBlock()
        }
    }

    /**
     * Cancelling the previous job means only the latest tap syncs.
     */
    fun save() {
        saveJob?.cancel()
        saveJob = viewModelScope.launch(exceptionHandler) {
            updateSaveButtonState(state)
            val data = currentBlockData()?.toDetailDto()
                ?: throw IllegalStateException("Checklist block data cannot be null")
            repository.syncChecklist(data)
            // Setting this after the sync makes later persistBlock calls skip until another edit
            // clears it.
            saved = true
            navigator.goBack()
        }
    }

    /**
     * Each edit writes a draft at most once; a repeat call exits on saved until updateBlock resets
     * it.
     */
    fun persistBlock(): Job = viewModelScope.launch(exceptionHandler) {
        val current = currentBlockData()
        val hasChanges = hasUnsavedChanges()
        if (saved || current == null) return@launch
        // Without local changes the stored draft is cleared instead of persisted
        if (!hasChanges) {
            repository.clearDraft(id)
        } else {
            repository.saveDraft(current.toDetailDto())
        }
        saved = true
    }

    /**
     * The reducer works on a snapshot of the current data, and the new Content then replaces the
     * whole state.
     */
    private fun updateBlock(reducer: (ChecklistDetailContentUi) -> ChecklistDetailContentUi) {
        saved = false
        val current = state.value
        if (current is ChecklistDetailState.Content) {
            val updatedData = reducer(current.data)
            state.update { ChecklistDetailState.Content(updatedData) }
            updateSaveButtonState(state)
        }
    }

    /**
     * Loading takes priority over Enabled. Enabled needs both isSubmittable and a difference from
     * the baseline.
     */
    private fun updateSaveButtonState(stateFlow: MutableStateFlow<ChecklistDetailState>) {
        stateFlow.update { current ->
            if (current is ChecklistDetailState.Content) {
                val data = current.data
                val canSave = data.isSubmittable && hasUnsavedChanges()
                current.copy(
                    data.copy(
                        saveButtonState = when {
                            saveJob != null -> SaveButtonState.Loading
                            canSave -> SaveButtonState.Enabled
                            else -> SaveButtonState.Disabled
                        }
                    )
                )
            } else {
                current
            }
        }
    }

    private fun setBlockState(stateFlow: MutableStateFlow<ChecklistDetailState>, newBlock: ChecklistDetailData) {
        stateFlow.update { current ->
            val data = newBlock.toDetailUi(104_857_600L)
            if (current is ChecklistDetailState.Content) {
                mergeBlocks(current.data, data).toContentState()
            } else {
                data.toContentState()
            }
        }
    }

    private fun setBlock(newBlock: ChecklistDetailData) {
        // Later repository emissions never move the baseline, so changes compare against the
        // checklist as first loaded.
        if (block != null) return
        block = newBlock
    }

    private fun handleError(error: Throwable) {
        Logger.error(error)
        navigator.showError(error)
    }

    fun trackImageSource() {
        router.openImageSource("ChecklistDetailViewModel:ImageSource")
    }

    /**
     * Only a failed save clears saveJob and takes the button out of Loading; failed deletes and
     * persists leave it as it is.
     */
    private inner class ChecklistErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (context[Job] === saveJob) saveJob = null
            updateSaveButtonState(state)
            handleError(exception)
        }
    }

    /**
     * Drops every attachment in the Failed state and recomputes the button before reporting the
     * error.
     */
    private inner class ImageErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            (state.value as? ChecklistDetailState.Content)?.let { content ->
                val newList = content.data.attachments.filter { it.state != PhotoAttachmentState.Failed }
                state.update {
                    ChecklistDetailState.Content(content.data.copy(attachments = newList))
                }
                updateSaveButtonState(state)
            }
            handleError(exception)
        }
    }

    /**
     * Takes the title, problem list and size limit from the new data; comment, attachments and
     * custom text keep their local values.
     */
    private fun mergeBlocks(old: ChecklistDetailContentUi, new: ChecklistDetailContentUi): ChecklistDetailContentUi {
        return old.copy(
            title = new.title,
            problems = mergeChecklistItems(old.problems, new.problems),
            attachmentSizeLimit = new.attachmentSizeLimit
        )
    }

    /**
     * The order follows new, and items missing from new are dropped. With old [a checked, b
     * unchecked] and new [b, c, b], the result is [b unchecked, c]: the second b is skipped and a
     * disappears.
     */
    private fun mergeChecklistItems(
        old: List<ProblemItem>,
        new: List<ProblemItem>
    ): List<ProblemItem> {
        val oldById = old.associateBy { it.id }.toMutableMap()
        val seenNewIds = mutableSetOf<String>()
        val result = mutableListOf<ProblemItem>()

        for (item in new) {
            if (!seenNewIds.add(item.id)) continue
            val oldItem = oldById.remove(item.id)
            when {
                oldItem == null -> result.add(item)
                // A check already made locally wins over the incoming value.
                oldItem.isChecked -> result.add(oldItem)
                else -> result.add(item.copy(isChecked = false))
            }
        }
        return result
    }

    companion object
}
