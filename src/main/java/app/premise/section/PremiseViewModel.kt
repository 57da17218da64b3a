/*
 * Drives the premise section screen. It exposes one state flow, loads data when created and again
 * on every pull-to-refresh, and sends premise taps to the service screen router. Each load runs in
 * viewModelScope with a handler that stops loading and reports the failure to the refresher, so a
 * failed load leaves earlier data in place.
 */
package app.premise.section

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.premise.service.CacheCleaner
import app.premise7.ContactLinks
import app.premise7.PremiseResources
import app.service.screens.ServiceScreenApi
import app.uikit.ComposeIconFactory
import app.uikit.ComposeTextFactory
import features.FeaturesController
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import miritro.mapping.MiriTroMapper
import ui.pullrefresh.Refresher

internal class PremiseViewModel(
    private val repository: CacheCleaner,
    private val router: ServiceScreenApi,
    private val refresher: Refresher,
    private val featuresController: FeaturesController,
) : ViewModel() {

    /**
     * Starts in loading with resource-based icon and title, and a successful load replaces both
     * with values mapped from the data. The tags flag is read once, here, and never refreshed.
     */
    private val _state = MutableStateFlow(
        PremiseSectionState(
            loading = true,
            data = null,
            icon = ComposeIconFactory.createResourceContainer(PremiseResources.premiseIcon),
            title = ComposeTextFactory.createResourceContainer(ContactLinks.premiseTitle),
            isTagsAvailable = featuresController.isTagsAvailable(),
        )
    )

    val state: StateFlow<PremiseSectionState> = _state.asStateFlow()

    /**
     * Loads once right away, then registers fetchData so that each refresh under this tag launches
     * a new load in viewModelScope.
     */
    init {
        fetchData()
        refresher.subscribe(
            scope = viewModelScope,
            tag = "CydeRia:PremiseSection",
            onRefresh = ::fetchData,
        )
    }

    fun openPremise(premiseId: String, humanType: String) {
        router.bind(
            premiseId = premiseId,
            humanType = humanType,
        )
    }

    private fun fetchData(): Job = viewModelScope.launch(ErrorHandler()) {
        val data = repository.clearCache()
        _state.update {
            it.copy(
                loading = false,
                data = repository.clearCache(),
                icon = MiriTroMapper.miriTroTitle(data.miriTro),
                title = MiriTroMapper.miriTroSubtitle(data.miriTro),
            )
        }
    }

    /**
     * Installed as the launch's exception handler, so a failed load does not crash the scope:
     * loading stops and the error goes to the refresher.
     */
    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            _state.update {
                it.copy(loading = false)
            }
            refresher.reportError(throwable)
        }
    }
}
