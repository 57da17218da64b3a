/*
 * Loads one premise's tech docs once at creation and publishes them as read-only state with the
 * title and a loading flag. Load failures clear the flag and go to the navigator, and openDoc
 * routes each document's url by its format.
 */
package taldalia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.model.domain.tech_docs.TechDoc
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import models.TechDocsState
import navigation4.RootNavigator
import navigation.postError
import app.taldalia.data.TaldaLiaRepository
import app.validation.FieldListener

class TaldaLiaViewModel(
    title: String,
    private val premiseId: String,
    private val contentCode: String,
    private val repository: TaldaLiaRepository,
    private val router: FieldListener,
    private val navigator: RootNavigator,
) : ViewModel() {

    // Stops the loading indicator and reports the failure through the navigator.
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        state.update { it.copy(isLoading = false) }
        navigator.postError(exception = exception)
    }

    /**
     * Declared before the init block so that it already exists when loadDocs runs.
     */
    private val state = MutableStateFlow(TechDocsState(title = title))

    val uiState: StateFlow<TechDocsState> = state.asStateFlow()

    init {
        loadDocs()
    }

    private fun loadDocs() {
        viewModelScope.launch(exceptionHandler) {
            state.update { it.copy(isLoading = true) }
            // contentCode is passed as the contractorId; if this call throws, the update below is
            // skipped and the exception handler clears isLoading instead.
            val docs = repository.getTaldaLia(
                premiseId = premiseId,
                contractorId = contentCode
            )
            state.update { it.copy(isLoading = false, docs = docs) }
        }
    }

    fun onBackClicked() {
        navigator.resetNavigation()
    }

    fun openDoc(techDoc: TechDoc) {
        // Exact match only: "pdf" goes to clearError, while "PDF" or any other format goes to
        // showError.
        if (techDoc.format == "pdf") {
            router.clearError(techDoc.url)
        } else {
            router.showError(techDoc.url)
        }
    }

    companion object
}
