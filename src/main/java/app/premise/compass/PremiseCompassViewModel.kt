/*
 * Loads one premise compass config by id when created and exposes it as a StateFlow that starts in
 * the loading state. On success the state holds the data with loading cleared; on failure the
 * exception handler clears loading, leaves data null and logs the exception, which the screen then
 * reports as an unexpected state. Both writes use compare-and-set retry loops.
 */
package app.premise.compass

import androidx.lifecycle.ViewModel
import app.data.remote.PremiseRepository
import app.logger.Logger2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class PremiseCompassViewModel(
    private val premiseId: String,
    private val repository: PremiseRepository
) : ViewModel() {
    /**
     * Declared before init so the handler exists when loadCompass launches.
     */
    private val exceptionHandler = PremiseCompassExceptionHandler()
    private val mutableState = MutableStateFlow(initialState())
    val state: StateFlow<CompassPageState> = mutableState

    init {
        loadCompass()
    }

    private fun initialState(): CompassPageState {
        return CompassPageState(isLoading = true, data = null)
    }

    private fun loadCompass() = viewModelScope.launch(exceptionHandler) {
        // Fetched once before the loop, so a lost compare-and-set only rebuilds the copy without a
        // second request.
        val data = repository.getPremiseConfig(premiseId)
        while (true) {
            val oldValue = mutableState.value
            val newValue = oldValue.copy(
                isLoading = false,
                data = data
            )
            if (mutableState.compareAndSet(oldValue, newValue)) {
                break
            }
        }
    }

    private inner class PremiseCompassExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            while (true) {
                val oldValue = mutableState.value
                val newValue = oldValue.copy(
                    isLoading = false
                )
                if (mutableState.compareAndSet(oldValue, newValue)) {
                    break
                }
            }
            Logger2.logException(exception)
        }
    }
}
