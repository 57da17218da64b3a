/*
 * Holds a card section's state and starts loading its data as soon as it is created. The load runs
 * in viewModelScope with a custom exception handler, so a failure is posted to the root navigator
 * as an error and loading is switched off rather than crashing. The UI reads stateFlow and
 * forwards gallery swipes and image taps. Both are reported to the optional listener, and taps are
 * also routed to the gallery screen.
 */
package feedback.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragments.ReviewRouter
import app.geo.BuyerOfficeApi
import cardsection.CardSectionState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import projectinfo.ProjectInfoListener
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ReviewViewModel(
    private val navigator: RootNavigator,
    private val router: ReviewRouter,
    private val repository: BuyerOfficeApi,
    private val listener: ProjectInfoListener?
) : ViewModel() {

    private val errorHandler = CoroutineErrorHandler(this)

    private val state = MutableStateFlow(CardSectionState())
    val stateFlow = state.asStateFlow()

    init {
        loadContent()
    }

    private fun loadContent() = viewModelScope.launch(errorHandler) {
        state.update { it.copy(repository.getCardData(), false) }
    }

    // Reports the failure and stops the loading state.
    private class CoroutineErrorHandler(private val vm: ReviewViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            vm.navigator.postError(exception)
            vm.state.update { it.copy(loading = false) }
        }

    }

    fun onGallerySwiped() {
        listener?.onProjectInfoGallerySwipe()
    }

    fun onImageClicked(image: String, position: Int) {
        // If data or its gallery is missing, this yields an empty list. The position is passed to
        // the router unchecked.
        val images = state.value.data?.gallery.orEmpty()
        listener?.onGalleryImageClick(image)
        router.openGallery(position, images)
    }

}
