/*
 * Loads the readiness status section for the main page and keeps it in one MutableStateFlow,
 * exposed read-only as stateFlow. The first load starts in init, and the same fetch and error
 * callbacks are registered with the refresher for later reloads.
 */
package readiness_status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mainpage2.ReadinessStatusSectionSource
import navigation4.Navigator
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.pullrefresh.Refresher
import ui.readiness.ReadinessStatusState

class ReadinessStatusSectionViewModel(
    private val readinessStatusSectionRepository: ReadinessStatusSectionSource,
    private val navigator: Navigator,
    private val refresher: Refresher,
) : ViewModel() {

    private val state = MutableStateFlow(ReadinessStatusState())
    val stateFlow = state.asStateFlow()
    /**
     * Catches failures of the initial load and routes them to handleError.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, error -> handleError(error) }

    init {
        viewModelScope.launch(exceptionHandler) {
            fetchSection()
        }
        refresher.register(viewModelScope, KEY, ::fetchSection, ::handleError)
    }

    private suspend fun fetchSection() {
        // update is inline, so the suspending load can run inside its lambda; copy keeps the other
        // fields while it stores the data and clears loading and error.
        state.update { value ->
            val data = readinessStatusSectionRepository.loadReadinessStatus()
            value.copy(data = data, loading = false, error = false)
        }
    }

    /**
     * Ends loading, sets the error flag and passes the throwable on to the refresher.
     */
    private fun handleError(error: Throwable) {
        state.update { value ->
            value.copy(loading = false, error = true)
        }
        refresher.onError(error)
    }

    companion object {
        /**
         * Key under which this section registers with the refresher.
         */
        private const val KEY = "MainPage:ReadinessStatusSection"
    }
}
