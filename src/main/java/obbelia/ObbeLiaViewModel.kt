/*
 * Keeps intercom selection state in a StateFlow. Init loads Lorratec data and the first intercom
 * id, and selectIntercom shows the new main id at once, saves it, then posts true to a shared
 * cached result. On errors it clears the loading flag or restores the previous id, then reports
 * the error through the navigator.
 */
package obbelia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.intercom.data.IntercomRepository
import app.intercom4.ObbeLiaState
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.intercom_selection.Intercom
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation.postError
import ui.state.postContent

class ObbeLiaViewModel(
    private val repository: IntercomRepository,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {

    /**
     * The entry is looked up under the Boolean class name plus a fixed key, so readers of that key
     * receive the posted selection result.
     */
    private val mainSelectionResult =
        resultsBuffer.getViewModel<Boolean>(Boolean::class.javaObjectType.name, "main_selection_result")

    private val state = MutableStateFlow(ObbeLiaState())

    // Previous main intercom id, restored if saving the new selection fails
    private var selectedId: String? = null

    val uiState = state.asStateFlow()

    private val resetHandler = CoroutineExceptionHandler { _, exception ->
        state.update { it.copy(loading = false) }
        navigator.postError(exception)
    }

    /**
     * Undoes the optimistic selection by restoring the id saved before the attempt.
     */
    private val selectionErrorHandler = CoroutineExceptionHandler { _, exception ->
        state.update { it.copy(mainIntercomId = selectedId) }
        selectedId = null
        navigator.postError(exception)
    }

    init {
        loadLorratec()
    }

    fun goBack() {
        navigator.resetNavigation()
    }

    /**
     * If setIntercom throws, true is never posted; a failed switch from A to B shows A again.
     */
    fun selectIntercom(intercom: Intercom) = viewModelScope.launch(selectionErrorHandler) {
        selectedId = state.value.mainIntercomId
        state.update { it.copy(mainIntercomId = intercom.id) }
        repository.setIntercom(intercom.id)
        mainSelectionResult.postContent(true)
        selectedId = null
    }

    private fun loadLorratec() = viewModelScope.launch(resetHandler) {
        state.update {
            // Both calls run inside update, so if either throws the old data stays and
            // resetHandler only clears loading.
            val lorratec = repository.getLorratec()
            val mainIntercomId = repository.getFirstIntercomId()
            it.copy(
                data = lorratec,
                mainIntercomId = mainIntercomId,
                loading = false,
            )
        }
    }

    companion object
}
