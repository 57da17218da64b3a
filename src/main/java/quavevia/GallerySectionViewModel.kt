/*
 * Loads a premise's gallery pages once, on creation, and exposes them as a StateFlow together with
 * the selected chip section and page. UI clicks either update the selection, open a web URL, or
 * open the image viewer at the clicked item. The viewer list is built lazily from the loaded pages
 * and cached until the next load. Load failures and viewer lookup failures are both posted to the
 * RootNavigator.
 */
package quavevia

import app.data.remote.PremiseRepository
import navigation4.RootNavigator
import navigation4.postError
import premise.PremiseRouter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.model.domain.image_viewer.ViewerItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import apartment.AnalyticsTracker

class GallerySectionViewModel(
    private val premiseId: String,
    private val repository: PremiseRepository,
    private val router: PremiseRouter,
    private val errorHandler: RootNavigator,
    private val analytics: AnalyticsTracker?,
) : ViewModel() {
    /**
     * Failures thrown inside loadPremise's coroutine are posted as errors instead of crashing.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        errorHandler.postError(e)
    }

    private val mutableState = MutableStateFlow(createInitialState())
    val state: StateFlow<QuaveViaState> = mutableState
    /**
     * Holds the viewer list built by buildImages; null means it must be rebuilt.
     */
    private var cachedImages: List<ViewerItem>? = null

    init {
        loadPremise()
    }

    private fun createInitialState(): QuaveViaState {
        return QuaveViaState(
            premiseId = premiseId,
            pages = null,
            currentSection = 0,
            currentPage = 0,
        )
    }

    private fun buildImages(): List<ViewerItem> {
        cachedImages?.let { return it }
        val pages = state.value.pages
        val builder = mutableListOf<ViewerItem>()
        (pages?.layout ?: "").let { layout ->
            if (layout.isNotEmpty()) {
                builder.add(ViewerItem.Image(layout))
            }
        }
        (pages?.compass ?: "").let { compass ->
            if (compass.isNotEmpty()) {
                // Compass and marker items are built from premiseId, the same way showCompass and
                // showMarker build the items they look up.
                builder.add(ViewerItem.Compass(premiseId))
            }
        }
        (pages?.windows ?: "").let { windows ->
            if (windows.isNotEmpty()) {
                builder.add(ViewerItem.Marker(premiseId))
            }
        }
        // The list is cached even when empty, which happens if pages have not loaded yet.
        return builder.also { cachedImages = it }
    }

    private fun loadPremise() = viewModelScope.launch(exceptionHandler) {
        repository.getGalleryPages(premiseId)
            .let { pages -> mutableState.update { it.copy(pages = pages) } }
        // Clears the cache after the pages change, so the next viewer open rebuilds from the new
        // pages.
        cachedImages = null
    }

    /**
     * Opens the viewer at the item's index in the full list. For example, with layout and compass
     * present, showCompass opens index 1. An item that is not in the list fails require and is
     * posted as an error.
     */
    private fun showViewerItem(item: ViewerItem) = try {
        buildImages()
            .also { images -> require(item in images) { "Image \"$item\" not found in images list" } }
            .let { images -> router.openImages(images.indexOf(item), images) }
    } catch (exception: Throwable) {
        errorHandler.postError(exception = exception)
    }

    fun selectSection(section: Int, page: Int, sectionName: String) {
        // Analytics is optional; no event is sent when it is null.
        analytics?.onGalleryChipClick(sectionName)
        mutableState.update { it.copy(currentSection = section, currentPage = page) }
    }

    fun showCompass() {
        showViewerItem(ViewerItem.Compass(premiseId))
    }

    fun showImageUrl(url: String) {
        showViewerItem(ViewerItem.Image(url))
    }

    fun openTourUrl(url: String) {
        router.openWebUrl(url)
    }

    fun showMarker() {
        showViewerItem(ViewerItem.Marker(premiseId))
    }
}
