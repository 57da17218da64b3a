/*
 * Loads filter presets from a repository into UI state and reloads them each time the repository's
 * city flow emits. It forwards selection, cancel and visibility events to an optional picker
 * listener. Publishing opens a presets screen under a tag-specific result key, the same key under
 * which selectionResult reads the cache. Failures in loading coroutines are posted to the
 * navigator as errors.
 */
package app.filter4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.picker.PickerListener
import app.promo3.PromoRepository
import app.resources2.ViewModelCache
import catalog.presets.PresetsScreen
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import navigation4.postError

class FilterPresetViewModel(
    private val tag: String,
    private val repository: PromoRepository,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
    private val selectionCallback: PickerListener?
) : ViewModel() {

    private val exceptionHandler = ExceptionHandler()

    private val stateFlow = MutableStateFlow(FilterPresetState())
    val uiState: StateFlow<FilterPresetState> = stateFlow.asStateFlow()

    private var presetLoadJob: Job? = null

    /**
     * The key matches the one publishResult gives PresetsScreen, so a result stored under it
     * surfaces here as its content.
     */
    val selectionResult: Flow<String> = resultsBuffer.getViewModel<String>(
        String::class.java.name,
        "FilterPresetViewModel:selection_result$tag"
    ).asFlow().map { it.content }

    /**
     * presetLoadJob is set before observing, so the first city emission can cancel this initial
     * load.
     */
    init {
        presetLoadJob = launchPresetLoad()
        observeSelectionResults()
    }

    /**
     * loading is cleared only when fetchPromos returns; if it throws, the update is skipped and
     * exceptionHandler gets the exception.
     */
    private fun launchPresetLoad() = viewModelScope.launch(exceptionHandler) {
        stateFlow.update { state ->
            state.copy(
                presets = repository.fetchPromos(),
                loading = false
            )
        }
    }

    // Reload the presets whenever the repository reports a change
    private fun observeSelectionResults() {
        // Each emission cancels the previous load and starts a new one, so the latest change sets
        // presets.
        repository.cityFlow
            .onEach {
                presetLoadJob?.cancel()
                presetLoadJob = launchPresetLoad()
            }.launchIn(viewModelScope)
    }

    /**
     * Only the exact tag "tag_section" counts as a section, which changes the flag sent on
     * selection and visibility and whether closing reports a cancel.
     */
    private fun isSectionTag(): Boolean = tag == "tag_section"

    fun onSelectionChanged(name: String) {
        selectionCallback?.onSelected(name, isSectionTag())
    }

    /**
     * For any other tag, closing notifies nobody.
     */
    fun onSectionClosed() {
        if (isSectionTag()) selectionCallback?.onCancel()
    }

    /**
     * Sends a snapshot of the presets held at call time; later reloads do not reach the opened
     * screen.
     */
    fun publishResult(selected: String?) {
        navigator.setScreen(
            PresetsScreen(
                "FilterPresetViewModel:selection_result$tag",
                selected,
                stateFlow.value.presets
            )
        )
        selectionCallback?.onVisibilityChanged(isSectionTag())
    }

    private inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * stateFlow is left unchanged; the error is shown through the navigator.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }

    companion object
}
