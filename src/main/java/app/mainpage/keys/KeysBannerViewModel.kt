/*
 * Loads the keys section for the current property into a state flow and keeps a separate nullable
 * flow for banner visibility. On creation it starts a load, subscribes to a cached
 * recording-refresh event and to the repository's banner status, and registers the load with the
 * pull-to-refresh helper, so the same fetch path serves all three triggers. A load requests the
 * section data and the readiness status in parallel, then reduces them to one KeysState by a fixed
 * precedence. Failures from launched coroutines and from both flows all go through handleError.
 */
package app.mainpage.keys

import keysection.KeysState
import app.construction.toStage
import repository.KeysRepository
import ui.state.onEachContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import feature.payments.PaymentsScreen
import app.notification2.RecordingRefreshEvent
import com.beldevia.data.model.domain.main_page.KeysSectionDataV2
import com.beldevia.data.model.domain.main_page.ReadinessStatusData
import com.beldevia.data.model.domain.services_common.ServiceType
import app.resources2.ViewModelCache
import mainpage.MainPageFeaturesController
import ui.pullrefresh.Refresher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import premises.PremiseRepository
import logging.Logger

class KeysBannerViewModel(
    private val repository: KeysRepository,
    private val premiseRepository: PremiseRepository,
    private val router: PaymentsScreen,
    private val refresher: Refresher,
    private val resultsBuffer: ViewModelCache,
    private val featuresController: MainPageFeaturesController,
) : ViewModel() {

    /**
     * Uncaught exceptions from coroutines launched with this handler end in handleError instead of
     * crashing the scope.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e -> handleError(e) }

    private val _sectionFlow = MutableStateFlow<KeysState>(KeysState.Loading)
    val sectionFlow = _sectionFlow.asStateFlow()

    /**
     * Null when the redesign flag is off or no status has arrived yet; otherwise true means the
     * banner should show.
     */
    private val _bannerFlow = MutableStateFlow<Boolean?>(null)
    val bannerFlow = _bannerFlow.asStateFlow()

    /**
     * The first load starts before any subscription, and the refresher is given fetchSection and
     * handleError so pull-to-refresh reuses the same load and error path.
     */
    init {
        fetchSection()
        collectRecordRefresh()
        collectBannerStatus()
        refresher.register(viewModelScope, FEATURE_KEY, ::fetchSection, ::handleError)
    }

    /**
     * Both requests run at once as children of this coroutine; if either throws, the launch fails
     * and the handler sets the Error state.
     */
    private fun fetchSection(): Job =
        viewModelScope.launch(exceptionHandler) {
            val propertyId = premiseRepository.getCurrentProperty().id
            val sectionData = async { repository.fetchKeysSection(propertyId) }
            val sectionReadiness = async { repository.fetchReadinessStatus(propertyId) }
            val result = sectionData.await()
            val readinessData = sectionReadiness.await()
            _sectionFlow.value = result.mapToSectionState(readinessData)
        }

    /**
     * Any failure replaces the whole section with Error, logs only the message, and passes the
     * error to the refresher.
     */
    private fun handleError(error: Throwable) {
        _sectionFlow.value = KeysState.Error
        Logger.instance.error("Error while loading key section\n %s", error.message)
        refresher.onError(error)
    }

    /**
     * A failure here also goes to handleError, so a navigation error turns the section into the
     * Error state.
     */
    fun navigateToService(serviceId: String, serviceNewType: ServiceType): Job =
        viewModelScope.launch(exceptionHandler) {
            router.loadOperations(serviceId, serviceNewType)
        }

    fun openTicket(ticketId: String) {
        router.selectAccount(ticketId)
    }


    // A ticket takes precedence over a service, which takes precedence over the readiness status.
    private fun KeysSectionDataV2?.mapToSectionState(readinessData: ReadinessStatusData?): KeysState {

        val ticketData = this?.ticketData
        val ticketId = ticketData?.ticketId
        val date = ticketData?.date
        val timeZone = ticketData?.timeZone

        // All three fields must be present; for example, a ticket with an id and date but a null
        // timeZone falls through to the service check.
        if (ticketId != null && date != null && timeZone != null) {
            return KeysState.Ticket(ticketId, date, timeZone)
        }

        val serviceData = this?.serviceData
        val serviceId = serviceData?.serviceId
        val serviceType = serviceData?.serviceType
        if (serviceId != null && serviceType != null) {
            return KeysState.Service(serviceId, serviceType)
        }

        // Readiness is used only when the data exists and toStage yields a stage; otherwise the
        // result is None.
        val status = readinessData?.constructionStage?.toStage()
        if (readinessData != null && status != null) {
            return KeysState.Readiness(readinessData, status)
        }
        return KeysState.None
    }


    /**
     * The feature flag is read again on each emission. With the flag on, a status whose
     * isInvisible() is false gives true; with the flag off, the value is always null.
     */
    private fun collectBannerStatus() {
        repository.observeBannerStatus()
            .onEach { changed ->
                _bannerFlow.value = if (featuresController.isComfortMainRedesignEnabled) !changed.isInvisible() else null
            }
            .catch { handleError(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Each content event launches a new fetchSection without cancelling earlier ones, so whichever
     * load finishes last sets the state.
     */
    private fun collectRecordRefresh() {
        val viewModelKey = RecordingRefreshEvent::class.java.name
        resultsBuffer.getViewModel<RecordingRefreshEvent>(viewModelKey, RECORDING_MAIN_REFRESH).asFlow()
            .onEachContent {
                fetchSection()
                Logger.instance.tag("RECORD").debug("UPDATE MAIN SECTION")
            }.catch { handleError(it) }.launchIn(viewModelScope)
    }


    companion object {
        private const val FEATURE_KEY = "MainPage:KeysBannerSection"
        private const val RECORDING_MAIN_REFRESH = "recording_main_refresh"
    }
}
