package app.lorratec.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.intercom.DataSource
import com.beldevia.data.model.domain.lorratec.IntercomV2
import intercom.actions.IntercomActions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import navigation4.RootNavigator
import navigation4.postError

/**
 * The list of all the premise's intercoms (app.lorratec.ui.AllLorratecSection), on the lines of
 * lorratec.LorratecViewModel: loads the list, follows its changes, opens an intercom's screen and
 * its door. isOpenAvailable (the widget button) is set by nothing the tree shows, so it stays off.
 */
class AllLorratecViewModel(
    private val repository: DataSource,
    private val router: IntercomActions,
    private val navigator: RootNavigator,
) : ViewModel() {

    data class State(
        val isLoading: Boolean = true,
        val lorratec: List<IntercomV2>? = null,
        val isOpenAvailable: Boolean = false,
    )

    private val uiState = MutableStateFlow(State())
    val state: StateFlow<State> = uiState.asStateFlow()

    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        uiState.update { it.copy(isLoading = false) }
        navigator.postError(exception)
    }

    init {
        repository.observeLorratec()
            .onEach { list -> uiState.update { it.copy(isLoading = false, lorratec = list) } }
            .launchIn(viewModelScope + exceptionHandler)
    }

    fun showIntercom(intercom: IntercomV2) {
        router.openIntercom(intercom)
    }

    fun openIntercom(intercomId: String) {
        viewModelScope.launch(exceptionHandler) { repository.openIntercom(intercomId) }
    }

    fun openIntercomById(intercomId: String) {
        uiState.value.lorratec?.find { it.id == intercomId }?.let(::showIntercom)
    }
}
