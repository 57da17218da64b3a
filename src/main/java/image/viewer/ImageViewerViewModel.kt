/*
 * Holds the viewer's screen state in a StateFlow seeded from the constructor arguments.
 * changeImage replaces only the current index. popScreen hands navigation to the RootNavigator.
 */
package image.viewer

import androidx.lifecycle.ViewModel
import com.beldevia.data.model.domain.image_viewer.ViewerItem
import imageviewer.ImageViewerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator

class ImageViewerViewModel(
    private val currentIndex: Int,
    private val urls: List<ViewerItem>,
    private val title: String?,
    private val whiteBackground: Boolean,

    private val navigator: RootNavigator
) : ViewModel() {

    private val _state = MutableStateFlow(
        ImageViewerState(
            currentIndex,
            urls,
            title,
            whiteBackground,
        )
    )

    val state: StateFlow<ImageViewerState> = _state.asStateFlow()

    fun changeImage(index: Int) {
        // update applies the copy atomically, so the other fields are kept as they are.
        _state.update { state ->
            state.copy(currentUrlIndex = index)
        }
    }

    fun popScreen() {
        navigator.goBack()
    }
}
