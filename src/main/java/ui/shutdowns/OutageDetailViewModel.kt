/*
 * Loads one outage by id when created and exposes it as screen state, starting from a placeholder
 * outage so the screen can render before data arrives. A successful load replaces the placeholder,
 * while failures are stored in the state, logged and posted to the navigator. Reload repeats the
 * same load, and the remaining methods toggle the description, dial a phone and go back.
 */
package ui.shutdowns

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Logger2
import app.outage.data.OutageRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import outage.DescriptionState
import outage.OutageState
import outage.ShutdownsDetailState
import outage2.OutageTag
import outage2.Period

class OutageDetailViewModel(
    private val idOutage: String,
    private val repository: OutageRepository,
    private val navigator: RootNavigator
) : ViewModel() {

    /**
     * The lambda reads _state only when it is invoked, and the load that can trigger it starts in
     * init, after _state has been initialized.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        _state.update { state ->
            state.copy(error = exception)
        }
        Logger2.error(exception)
        navigator.postError(exception)
    }

    private val _state: MutableStateFlow<ShutdownsDetailState> =
        MutableStateFlow(createInitialState())
    val state = _state.asStateFlow()

    init {
        loadDetail()
    }

    private fun createInitialState(): ShutdownsDetailState {
        // The unnamed second argument is positional, and the placeholder outage keeps the
        // requested id so the id is known before loading finishes.
        return ShutdownsDetailState(
            isLoading = true, false, error = null,
            outage = createInitialDetail()
        )
    }

    private fun createInitialDetail(): OutageState {
        return OutageState(
            id = idOutage,
            name = "",
            description = DescriptionState.Loading,
            type = OutageTag.Unknown("", ""),
            period = Period.Loading,
            address = "",
            phone = "",
            contractor = ""
        )
    }

    private fun loadDetail() = viewModelScope.launch(exceptionHandler) {
        val outage = repository.getOutage(idOutage).toUiModel(6)
        // A successful load, including one started by reload, clears any earlier error and
        // replaces the placeholder outage.
        _state.update {
            it.copy(isLoading = false, error = null, outage = outage)
        }
    }

    /**
     * Only Content descriptions can collapse; while the description is still Loading the state is
     * returned unchanged. Example: updateEnabled(true) sets isCollapsed to false.
     */
    fun updateEnabled(expanded: Boolean) {
        _state.update { state ->
            val description = state.outage.description
            if (description is DescriptionState.Content) {
                state.copy(
                    outage = state.outage.copy(
                        description = description.copy(isCollapsed = !expanded)
                    )
                )
            } else {
                state
            }
        }
    }

    fun dialPhone(phone: String) {
        // An empty number produces no tel: URI, so nothing is opened, although the log line still
        // runs.
        val uri = if (phone.isNotEmpty()) "tel:$phone" else null
        Logger2.debug("Selected phone is: $phone")
        uri?.let { navigator.openUrl(it) }
    }

    fun reload() = loadDetail()

    fun navigateBack() {
        navigator.goBack()
    }

    companion object
}
