/*
 * Loads the providers for one company and provider type as soon as it is created, and exposes them
 * as a read-only state flow. The loading flag is set before the repository call. It is cleared
 * when the call succeeds, or by the exception handler when it fails, and the handler also posts
 * the error to the navigator.
 */
package app.drawables

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.selreza.ProvidersRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import selreza.state.SelreZaState

internal class SelreZaViewModel(
    title: String,
    private val companyId: String,
    private val providersTypeId: String,
    private val repository: ProvidersRepository,
    private val navigator: RootNavigator,
) : ViewModel() {

    /**
     * This is declared before state, but the lambda only runs once a launched coroutine fails, so
     * state is set by then.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        state.update {
            it.copy(loading = false)
        }

        navigator.postError(throwable)
    }

    private val state = MutableStateFlow(SelreZaState(title))

    val uiState: StateFlow<SelreZaState> = state.asStateFlow()

    init {
        loadProviders()
    }

    fun goBack() {
        navigator.resetNavigation()
    }

    private fun loadProviders() {
        viewModelScope.launch(exceptionHandler) {
            state.update { it.copy(loading = true) }
            val data = repository.fetchSelreZa(companyId, providersTypeId)
            state.update { it.copy(loading = false, data = data) }
        }
    }
}
