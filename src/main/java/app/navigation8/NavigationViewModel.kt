/*
 * Drives the global navigation screen: the view model keeps GlobalNavigationState in a
 * MutableStateFlow, exposes it read-only as uiState, and routes card taps to SolsaNiaNavigation.
 * Coroutines launched with exceptionHandler pass failures to navigator.postError. Status
 * alternates between OPENED and CLOSED, and each card selection flips it again after a short
 * delay.
 */
package app.navigation8

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.MiriTro2
import app.cards.TicketStatus
import app.cards.FilterSections
import app.config.features.GlobalNavigationFlag
import app.premise9.PremiseChecker
import app.resources2.ViewModelCache
import app.solsania.SolsaNiaNavigation
import navigation4.RootNavigator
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
    val router: SolsaNiaNavigation,
    private val controller: GlobalNavigationFlag,
    val repository: PremiseChecker,
    private val resultsBuffer: ViewModelCache,
    val navigator: RootNavigator
): ViewModel() {

    /**
     * Starts CLOSED when the flag is on, otherwise DISABLED; toggleState maps DISABLED to itself,
     * so that state never changes afterwards.
     */
    private val state = MutableStateFlow(
        GlobalNavigationState(
            data = FilterSections.getSections(),
            status =
                if(controller.isEnabled()) TicketStatus.CLOSED
                else TicketStatus.DISABLED
        )
    )

    /**
     * The PREMISE branch fetches the premise flag through CachedFetcher instead of calling the
     * repository directly.
     */
    private val resultsFlow: CachedFetcher<Boolean> = CachedFetcher{ repository.hasPremise() }

    private val exceptionHandler = NavigationExceptionHandler(CoroutineExceptionHandler)

    /**
     * Registered under the standard CoroutineExceptionHandler key, so the coroutine context treats
     * it as its exception handler.
     */
    private inner class NavigationExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            navigator.postError(throwable)
        }
    }

    /**
     * Initializers run in declaration order, so this comes after state and exceptionHandler exist;
     * moving it above them would launch with unset fields.
     */
    init { launchStateUpdater() }

    val uiState = state.asStateFlow()

    private fun launchStateUpdater(): Job = viewModelScope.launch(exceptionHandler) {
        state.update { cards ->
            repository.hasPremise()
            // Обновляем список разделов, сохраняя текущий статус
            cards.copy(data = FilterSections.getSections())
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

    fun onCardSelected(card: MiriTro2) {
        when (card) {
            MiriTro2.APARTMENTS ->
                router.openFlatCatalog(isEnabled, repository.getCityName())
            MiriTro2.COMMERCIAL ->
                router.openCommercialCatalog(isEnabled, repository.getCityName())
            MiriTro2.PROJECTS ->
                router.openProjectsPager(isEnabled)
            MiriTro2.PREMISE ->
                viewModelScope.launch(exceptionHandler) {
                    router.openSolsaNia(isEnabled, resultsFlow.fetch())
                }
            MiriTro2.ACCOUNT ->
                router.openMainPage()
        }
        // Runs after every routing branch, even while the PREMISE fetch is still pending, and is
        // launched without exceptionHandler.
        viewModelScope.launch {
            delay(200)
            toggleState()
        }
    }
}
