/*
 * Holds the emergency section state and fills it from the repository's sync. Loading starts once
 * in init and again on each pull-to-refresh under the registered id, and both paths write into one
 * MutableStateFlow that the composable collects. Failures reach the state through the coroutine
 * exception handler or through handleError, which also reports them to the refresher.
 */
package emergency.section

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.premise.service.SyncSource
import app.resources2.ViewModelCache
import app.service.screens.ServiceScreenApi
import emergency3.EmergencySectionState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import ui.pullrefresh.Refresher

class EmergencySectionViewModel(
    private val router: ServiceScreenApi,
    private val repository: SyncSource,
    private val refresher: Refresher,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {

    private val mutableState = MutableStateFlow(createInitialState())

    val state = mutableState.asStateFlow()

    /**
     * Uncaught failures in fetchSection end loading and set the error flag, while copy keeps any
     * earlier data.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, t ->
        mutableState.update { state ->
            state.copy(isLoading = false, isError = true)
        }
        Logger2.logException(t)
    }

    init {
        fetchSection()
        // Refreshes reuse fetchSection, and handleError is passed for errors the refresher hands
        // back.
        refresher.register(viewModelScope,
            EMERGENCY_SECTION_PULL_REFRESH_ID,
            ::fetchSection,
            ::handleError)
    }

    private fun createInitialState() = EmergencySectionState(
        isLoading = true,
        isError = false
    )

    private fun fetchSection() = viewModelScope.launch(exceptionHandler) {
        val result = repository.sync()

        // A successful sync clears any earlier error flag and replaces the data.
        mutableState.update { state -> state.copy(isLoading = false, isError = false, data = result) }
    }

    private fun handleError(throwable: Throwable) {

        mutableState.update { state -> state.copy(isLoading = false, isError = true) }
        Logger2.logFormat("Error while loading emergency section\n %s", throwable.message)
        refresher.reportError(throwable)
    }

    fun onBannerClicked() {

        val data = state.value.data
        if (data != null) {
            // A single event opens directly by its id, and several open the general screen; a
            // single event without an id does nothing.
            if (data.events.size == 1) {
                val id = data.events.firstOrNull()?.id
                if (id != null) {
                    router.openEvent(id)
                }
            } else {
                router.open()
            }
        }
    }

    companion object {
        private const val EMERGENCY_SECTION_PULL_REFRESH_ID = "MainPage:EmergencySection"
    }
}
