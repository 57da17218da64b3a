/*
 * Holds the dialog's state and forwards a taken photo or a picked image list to a result holder,
 * looked up by the result class name and the tag. The camera flow needs two calls in order:
 * onCameraRequired stores the target URI, then onCameraResult reads it. A successful delivery sets
 * isEventSent, which the UI watches to close itself.
 */
package app.imagesource

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.resources2.ViewModelCache
import ui.state.setLiveContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger

internal class ImageSourceViewModel(tag: String, private val results: ViewModelCache) : ViewModel() {
    private val resultSender = results.getViewModel<ImageSourceResult>(ImageSourceResult::class.java.name, tag)

    private val _state = MutableStateFlow(createInitialState())
    val state: StateFlow<AttachmentTypeDialogState> = _state.asStateFlow()

    private fun createInitialState() = AttachmentTypeDialogState(null, false)

    private fun markHandled() = _state.update { it.copy(isEventSent = true) }

    fun onCameraRequired(uri: Uri) = _state.update { it.copy(photoUri = uri) }

    /**
     * Delivers only when the result is true and a URI was stored; otherwise it logs and leaves the
     * state unchanged, so the dialog stays open.
     */
    fun onCameraResult(result: Boolean) {
        val photoUri = state.value.photoUri
        if (result && photoUri != null) {
            resultSender.setLiveContent(ImageSourceResult.Photo(photoUri))
            markHandled()
        } else Logger.log("Camera result is failure")
    }

    /**
     * The picker returns an empty list when the user backs out, which counts as no result and does
     * not close the dialog.
     */
    fun onImagesSelected(images: List<Uri>) {
        if (images.isNotEmpty()) {
            resultSender.setLiveContent(ImageSourceResult.Images(images))
            markHandled()
        } else Logger.log("Selected images list is empty")
    }
}
