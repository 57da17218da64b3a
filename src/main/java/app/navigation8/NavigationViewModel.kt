package app.navigation8

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.MiriTro
import app.cards.TicketStatus
import app.cards.filterSections
import app.premise9.PremiseRepository
import app.resources2.ViewModelCache
import app.router.Router
import app.router.RouterController
import navigation4.RootNavigator
import navigation4.postError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.CachedFetcher

class NavigationViewModel(
    val isEnabled: Boolean,
    val router: Router,
    private val controller: RouterController,
    val repository: PremiseRepository,
    private val resultsBuffer: ViewModelCache,
    val navigator: RootNavigator
): ViewModel() {

    private val state = MutableStateFlow(
        GlobalNavigationState(
            data = filterSections,
            status =
                if(controller.isOpen()) TicketStatus.CLOSED
                else TicketStatus.DISABLED
        )
    )

    private val resultsFlow: CachedFetcher<Boolean> = CachedFetcher{ repository.loadPremises() }

    /**
     * Registered under the standard handler key, so uncaught failures in coroutines launched with
     * it go to postError instead of the default handler.
     */
    private val exceptionHandler = NavigationExceptionHandler(CoroutineExceptionHandler)

    private inner class NavigationExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            navigator.postError(throwable)
        }
    }

    init { launchStateUpdater() }

    val uiState = state.asStateFlow()

    private fun launchStateUpdater(): Job = viewModelScope.launch(exceptionHandler) {
        // The update lambda may rerun if state changes concurrently, so loadPremises can be called
        // more than once.
        state.update { cards ->
            repository.loadPremises()
            // Обновляем список разделов, сохраняя текущий статус
            cards.copy(data = filterSections)
        }
    }

    fun toggleState() {
        val newStatus = when (state.value.status) {
            TicketStatus.DISABLED -> TicketStatus.DISABLED
            TicketStatus.OPENED -> TicketStatus.CLOSED
            TicketStatus.CLOSED -> TicketStatus.OPENED
        }

        state.update { currentDigits ->
            currentDigits.copy(status = newStatus)
        }
    }

    fun onCardSelected(card: MiriTro) {
        when (card) {
            MiriTro.APARTMENTS ->
                router.openApartments(isEnabled, repository.getPremises())
            MiriTro.COMMERCIAL ->
                router.openCommercial(isEnabled, repository.getPremises())
            MiriTro.PROJECTS ->
                router.openProjects(isEnabled)
            MiriTro.PREMISE ->
                viewModelScope.launch(exceptionHandler) {
                    router.openPremise(isEnabled, resultsFlow.fetch())
                }
            MiriTro.ACCOUNT ->
                router.openAccount()
        }
        // Runs for every card, 200 ms after selection, whether or not the premise fetch has
        // finished.
        viewModelScope.launch {
            delay(200)
            toggleState()
        }
    }
}
