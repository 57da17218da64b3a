/*
 * Keeps the state of a user-data settings screen: a StateFlow of ScreenState that starts in
 * loading mode, plus a SharedFlow of ScreenStatus events. On construction it follows the
 * repository's upload state and two router result streams, each picked out by a private tag. Email
 * results are passed to getUploadUrl, and image-source results are sent on as events. Repository
 * calls launched with the shared exception handler turn loading on first, and on failure the
 * handler turns it off and posts the error to the navigator.
 */
package app.settings.userdata

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.upload.MediaUploadApi
import app.userstate.ScreenState
import app.userstate.ScreenStatus
import app.userstate.toUserDataState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import navigation4.RootNavigator
import navigation4.postError
import app.results.ResultsRouter

class SettingsUserDataViewModel(
    private val repository: MediaUploadApi,
    private val navigator: RootNavigator,
    private val router: ResultsRouter
) : ViewModel() {

    /**
     * Starts in loading mode so the screen shows progress until observeUser receives its first
     * upload state.
     */
    private val _uiState = MutableStateFlow(ScreenState(loading = true))
    val uiState: StateFlow<ScreenState> = _uiState.asStateFlow()
    /**
     * With no replay, a status emitted while nothing is collecting events is lost.
     */
    private val eventChannel = MutableSharedFlow<ScreenStatus>()
    val events: SharedFlow<ScreenStatus> = eventChannel.asSharedFlow()

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        // Turns loading off here because a throwing call skips the updateLoading(false) that
        // follows it in the launched block.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            updateLoading(false)
            navigator.postError(exception)
        }
    }

    init {
        observeUser()
        observeEmailDialog()
        observeImageSourceDialog()
    }

    private fun observeUser() {
        // A null upload state still turns loading off, with state set to null; map is used only
        // for this side effect, and launchIn does the collecting.
        repository.getUploadState()
            .map { userState ->
                _uiState.update { it.copy(loading = false, state = userState?.toUserDataState()) }
            }
            .launchIn(viewModelScope)
    }

    private fun observeEmailDialog() {
        router
            .projectFilterFlow(TAG_DIALOG_EMAIL)
            .map { name -> saveName(name) }
            .launchIn(viewModelScope)
    }

    private fun saveName(name: String) {
        // Loading returns to false here only when getUploadUrl completes; otherwise
        // exceptionHandler resets it.
        viewModelScope.launch(exceptionHandler) {
            updateLoading(true)
            repository.getUploadUrl(name)
            updateLoading(false)
        }
    }

    /**
     * launchIn(this) collects in a child of this coroutine, so collection stops when
     * viewModelScope is cancelled.
     */
    private fun observeImageSourceDialog() = viewModelScope.launch {
        router.buyerFilterFlow(TAG_IMAGE_SOURCE_DIALOG)
            .map { status -> eventChannel.emit(status as ScreenStatus) }
            .launchIn(this)
    }

    private fun updateLoading(loading: Boolean) {
        _uiState.update { it.copy(loading = loading) }
    }

    fun updateImageSourceDialog() {
        viewModelScope.launch {
            val result = repository.clearUploads()

            // Results sent back under this tag reach observeImageSourceDialog and are emitted as
            // events.
            router.openResultsTag(TAG_IMAGE_SOURCE_DIALOG, result)
        }
    }

    fun clearUserData() {
        router.closeResults()
    }

    fun navigateBack() {
        navigator.goBack()
    }

    fun openNameEdit(name: String) {
        router.clearResults(name)
    }

    fun onEmailClick(email: String) {
        Logger.log("onEmailClick() called with: string = $email")
        // The value returned under this tag comes back through observeEmailDialog and is passed to
        // saveName.
        router.openResultsWithName(TAG_DIALOG_EMAIL, email)
    }

    fun deleteAccount() {
        viewModelScope.launch(exceptionHandler) {
            updateLoading(true)
            repository.cancelUpload()
            updateLoading(false)
        }
    }

    fun uploadAvatar(fileUri: Uri, isCompressed: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            updateLoading(true)
            repository.uploadMedia(fileUri, isCompressed, 1024)
            updateLoading(false)
        }
    }

    companion object {
        /**
         * Each tag pairs a router open call with the filtered flow that receives its results.
         */
        private const val TAG_DIALOG_EMAIL = "SettingsUserDataViewModel:tag_dialog_email"
        private const val TAG_IMAGE_SOURCE_DIALOG = "SettingsUserDataViewModel:image_source_dialog"
    }
}
