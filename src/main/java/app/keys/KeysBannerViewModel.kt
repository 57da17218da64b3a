/*
 * Loads a keys section for the current property into a state flow and separately publishes whether
 * its banner should show. On creation it fetches once, then fetches again when a recording-refresh
 * event arrives through the results cache or when the section refresher triggers it. Each fetch
 * reads the property id, asks the repository for section info and readiness status, and reduces
 * them into one KeysState. Failures from fetches, service switching and the banner flow all go
 * through handleError, which shows Error and reports to the refresher.
 */
package app.keys

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.beldevia.data.model.domain.main_page.ReadinessStatusData
import com.beldevia.data.model.domain.services_common.ServiceType
import deeplink.ViewModelCache
import extensions.handle
import features.FeaturesController
import keysdata.KeysRepository
import keysinfo.KeysSectionInfo
import keysstate.ConstructionStageMapper
import keysstate.KeysState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import navigation.KeysRouter
import premises.PremiseRepository
import app.notification2.RecordingRefreshEvent
import refresh.SectionRefresher

class KeysBannerViewModel(
    private val repository: KeysRepository,
    private val premiseRepository: PremiseRepository,
    private val router: KeysRouter,
    private val refresher: SectionRefresher,
    private val resultsBuffer: ViewModelCache,
    private val featuresController: FeaturesController
) : ViewModel() {

    /**
     * Installed on the fetch and switchService coroutines, so an exception there ends in the Error
     * state instead of escaping the scope.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        handleError(exception)
    }

    /**
     * Loading only until the first fetch ends; later fetches replace the value directly without
     * returning to Loading.
     */
    private val mutableSectionState = MutableStateFlow<KeysState>(KeysState.Loading)
    val sectionState = mutableSectionState.asStateFlow()

    /**
     * Null means the feature is disabled or no status has arrived yet, which differs from false,
     * meaning the banner is hidden.
     */
    private val mutableBannerVisibility = MutableStateFlow<Boolean?>(null)
    val bannerVisibility = mutableBannerVisibility.asStateFlow()

    /**
     * Each step starts work in viewModelScope, so all of it stops when the view model is cleared.
     */
    init {
        fetchSection()
        observeRecordingRefresh()
        observeBannerStatus()
        val refreshTaskName = "CydeRia:KeysBannerSection"
        refresher.register(
            viewModelScope = viewModelScope,
            taskName = refreshTaskName,
            refresh = ::fetchSection,
            onError = ::handleError
        )
    }

    /**
     * Both repository calls run in sequence in one coroutine; if either throws, the handler sets
     * Error and no partly built state is published.
     */
    private fun fetchSection() = viewModelScope.launch(exceptionHandler) {
        val propertyId = premiseRepository.getCurrentProperty().id
        val sectionInfo = repository.sectionInfo(propertyId)
        val readinessStatus = repository.readinessStatus(propertyId)
        mutableSectionState.value = buildSectionState(sectionInfo, readinessStatus)
    }

    // Premium data wins over service data, which wins over the construction stage.
    private fun buildSectionState(
        sectionInfo: KeysSectionInfo?,
        readinessStatus: ReadinessStatusData?
    ): KeysState {
        val premium = sectionInfo?.premium
        val premiumAddress = premium?.address
        val premiumTariff = premium?.date
        val premiumNumber = premium?.number

        return when {
            // All three premium fields must be present; for example, an address and number with a
            // null date fall through to the service check.
            premiumAddress != null && premiumTariff != null && premiumNumber != null -> KeysState.Premium(
                address = premiumAddress,
                tariff = premiumTariff,
                id = premiumNumber,
                accessKeysUrl = premium.accessKeysUrl
            )
            else -> {
                val service = sectionInfo?.service
                val serviceAddress = service?.address
                val serviceType = service?.type
                when {
                    serviceAddress != null && serviceType != null -> KeysState.Service(
                        address = serviceAddress,
                        serviceId = serviceType,
                        tariff = featuresController.tariff(),
                        openKeysUrl = premium?.accessKeysUrl
                    )
                    readinessStatus?.constructionStage != null -> {
                        // A stage the mapper turns into null gives Empty rather than Construction.
                        val stageDomain = readinessStatus.constructionStage?.let(ConstructionStageMapper::map)
                        stageDomain?.let {
                            KeysState.Construction(
                                readinessStatus = readinessStatus,
                                stage = it
                            )
                        } ?: KeysState.Empty
                    }
                    else -> KeysState.Empty
                }
            }
        }
    }

    /**
     * A router failure here also switches the section to Error, because it shares the handler.
     */
    fun switchService(serviceId: String, serviceNewType: ServiceType) = viewModelScope.launch(exceptionHandler) {
        router.switchService(serviceId, serviceNewType)
    }

    fun openTicket(ticketId: String) = router.openTicket(ticketId)

    /**
     * Called for banner-flow errors too, so those also replace the section state with Error.
     */
    private fun handleError(cause: Throwable) {
        mutableSectionState.value = KeysState.Error
        Logger.error("Error while loading key section\n %s", cause.message)
        refresher.reportError(cause)
    }

    private fun observeBannerStatus() {
        repository.bannerStatus()
            .onEach { status ->
                val shouldShow = if (!featuresController.isEnabled()) {
                    null
                } else {
                    !status.isInvisible()
                }
                mutableBannerVisibility.value = shouldShow
            }
            .catch { exception -> handleError(exception) }
            .launchIn(viewModelScope)
    }

    private fun observeRecordingRefresh() {
        val eventName = RecordingRefreshEvent::class.java.name
        // Each value that reaches the handle block launches a separate fetch, so the state ends up
        // with whichever fetch finishes last.
        resultsBuffer.getViewModel(eventName, "recording_main_refresh")
            .asFlow()
            .handle {
                fetchSection()
                Logger.tag("RECORD").info("${"UPDATE"} MAIN SECTION")
            }
            .launchIn(viewModelScope)
    }

    companion object
}
