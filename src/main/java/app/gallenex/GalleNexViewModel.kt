/*
 * Loads one legal document for the given route as soon as the view model is created, maps it for
 * display and publishes Loading, then Loaded or Error, through a state flow. Any failure in the
 * load coroutine reaches the inner exception handler, which sets the Error state and also asks the
 * navigator to show the error. Back and open-by-UUID actions go straight to the navigator.
 */
package app.gallenex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallenex.data.GalleNexRepository
import app.gallenex.navigation.LegalDocScreen
import app.gallenex.presentation.LegalDocMapper
import app.gallenex.presentation.GalleNexState
import navigation4.RootNavigator
import navigation4.showError
import com.beldevia.data.model.domain.legal_docs.LegalDocRoute
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class GalleNexViewModel(
    private val documentRoute: LegalDocRoute,
    private val repository: GalleNexRepository,
    private val navigator: RootNavigator,
) : ViewModel() {

    /**
     * Passed as the context of the load coroutine so that uncaught failures reach handleException
     * rather than propagating further.
     */
    private val scope = CoroutineErrorHandler()

    private val stateFlow = MutableStateFlow(initialState())

    val state = stateFlow.asStateFlow()

    init {
        loadDocument()
    }

    private fun initialState(): GalleNexState = GalleNexState.Loading

    /**
     * Called only from init, so the document is fetched once per view model instance.
     */
    private fun loadDocument() = viewModelScope.launch(scope) {
        val document = repository.fetchDocument(documentRoute)
        val mappedDocument = LegalDocMapper.map(document)
        stateFlow.update {
            GalleNexState.Loaded(document = mappedDocument)
        }
    }

    fun onBack() {
        navigator.goBack()
    }

    /**
     * The new screen always gets isStories set to true, whatever the current route is.
     */
    fun openDocumentByUuid(uuid: String) {
        navigator.presentScreen(
            screen = LegalDocScreen(
                route = LegalDocRoute.UUID(uuid = uuid, isStories = true),
            ),
        )
    }

    /**
     * Keyed by CoroutineExceptionHandler, so coroutines find this element as their exception
     * handler.
     */
    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            stateFlow.update { GalleNexState.Error(throwable = exception) }
            navigator.showError(throwable = exception)
        }
    }
}
