/*
 * Drives the shutdown list screen: the state starts with loading set and three placeholder items,
 * and a fetch begins when the view model is created. A successful fetch replaces the items and
 * clears loading and error. A thrown exception goes to a nested handler that stores it in the
 * state, logs it and passes it to the error navigator. Clicks and back presses go to the fragment
 * host.
 */
package velnevan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.SuspendAction
import app.fragments3.FragmentHost
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import outage2.Outage
import outage2.OutageTag
import outage2.Period
import shutdowns.VelneVanState
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class VelneVanViewModel(
    private val repository: SuspendAction,
    private val router: FragmentHost,
    private val errorHandler: RootNavigator,
) : ViewModel() {
    private val exceptionHandler = CoroutineErrorHandler(this)
    private val mutableState = MutableStateFlow<VelneVanState>(createInitialState())
    val state = mutableState.asStateFlow()

    init {
        loadShutdowns()
    }

    fun onBackClick() {
        router.onDismiss()
    }

    // Placeholder item shown while the list is loading
    private fun createLoadingItem(): Outage {
        // Empty strings and the Loading period, which toText renders as an empty caption.
        return Outage("", "", false, OutageTag.Plain, Period.Loading)
    }

    private fun createInitialState(): VelneVanState {
        return VelneVanState(
            isLoading = true,
            isRefreshing = false,
            error = null,
            outages = List(3) { createLoadingItem() }
        )
    }

    /**
     * Runs in viewModelScope, so it is cancelled with the view model; on failure the state keeps
     * its previous outages and loading flag, and only the error changes.
     */
    private fun loadShutdowns() = viewModelScope.launch(exceptionHandler) {
        @Suppress("UNCHECKED_CAST")
        val newOutages = repository.execute() as List<Outage>
        mutableState.update { state ->
            state.copy(
                isLoading = false,
                isRefreshing = false,
                error = null,
                outages = newOutages
            )
        }
    }

    fun onItemClick(id: String) {
        router.onNavigate(id)
    }

    /**
     * Starts a new fetch without first touching the state, so the placeholders or current items
     * stay until it finishes.
     */
    fun reload() = loadShutdowns()

    private class CoroutineErrorHandler(
        private val viewModel: VelneVanViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.mutableState.update { state -> state.copy(error = exception) }
            Timber.d(exception)
            viewModel.errorHandler.postError(exception)
        }
    }
}
