/*
 * Loads the premium services list into a state flow when the view model is created, and again
 * whenever the refresher fires. It also routes taps on services to their screens. Fetch failures
 * go through handleError, which clears loading and reports the error to the refresher. Failures
 * while handling a tap go to the navigator's error posting instead. For buyer-catalog services, a
 * filter built from the service's catalog info is posted to a shared cached FilterUpdate holder
 * before the catalog screen opens.
 */
package premium.services

import serviceclick.ServiceClickListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterUpdate
import app.premise.service.ConsentWriter
import app.premium2.PremiumService
import app.resources2.ViewModelCache
import app.service.screens.ServiceScreenApi
import com.beldevia.data.model.domain.services.BuyerCatalogInfo
import com.beldevia.data.model.domain.services_common.ServiceType
import app.config.features.PremiumMainV2Flag
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import navigation4.RootNavigator
import navigation.postErrorOnMain
import ui.pullrefresh.Refresher
import services.ServicesSectionState
import ui.state.postContent

class ServicesSectionViewModel(
    private val repository: ConsentWriter,
    private val router: ServiceScreenApi,
    private val navigator: RootNavigator,
    private val refresher: Refresher,
    private val resultsBuffer: ViewModelCache,
    private val analytics: ServiceClickListener,
    private val featuresController: PremiumMainV2Flag,
) : ViewModel() {

    /**
     * Obtained from the shared cache by class name and tag, so another holder fetched with the
     * same tag can read the filter posted here.
     */
    private val filterChangeState = resultsBuffer.getViewModel<FilterUpdate>(
        className = FilterUpdate::class.java.name,
        tag = "tag_caldano_change_filter"
    )
    /**
     * Fetch and catalog-filter coroutines use this handler, so their failures end the loading
     * state and reach the refresher.
     */
    private val errorContext = CoroutineExceptionHandler { _, throwable -> handleError(throwable) }
    private val reportingContext = CoroutineExceptionHandler { _, th -> navigator.postErrorOnMain(th) }
    private val mutableState = MutableStateFlow(ServicesSectionState())
    val state = mutableState.asStateFlow()

    /**
     * The first load runs at once; registering afterwards lets pull-to-refresh rerun the same
     * fetch with the same error handling.
     */
    init {
        fetchServices()
        refresher.register(
            scope = viewModelScope,
            key = "CydeRia:ServicesSection",
            action = ::fetchServices,
            onError = ::handleError
        )
    }

    /**
     * The flag is read before the update, and the repository result for that flag replaces data
     * while loading becomes false in one update.
     */
    private fun fetchServices() = viewModelScope.launch(errorContext) {
        val enabled = featuresController.isEnabled()
        mutableState.update { state ->
            state.copy(data = repository.saveConsent(enabled) as List<PremiumService>, loading = false)
        }
    }

    private fun handleError(th: Throwable) {
        mutableState.update { state ->
            state.copy(loading = false)
        }
        refresher.onError(th)
    }

    /**
     * With null info only a warning is logged, and the catalog still opens either way.
     */
    private fun launchBuyerCatalogFilter(serviceId: String, info: BuyerCatalogInfo?) =
        viewModelScope.launch(errorContext) {
            if (info != null) {
                val building = info.idBuilding
                val project = info.idProject
                // valueOf throws for a name not in CategoryFilter; errorContext then handles it,
                // and the catalog is not opened.
                val miriTro = info.idMiriTro.let(CategoryFilter::valueOf)
                val catalogFilter = FilterData(
                    cityId = info.idCity,
                    type = miriTro,
                    building = if (building.isNotEmpty()) listOf(building) else null,
                    project = if (project.isNotEmpty()) listOf(project) else null,
                )
                filterChangeState.postContent(FilterUpdate(catalogFilter))
            } else {
                Logger.warn("Service requests buyer catalog, but catalog filters info is null. Buyer service id is: $serviceId")
            }
            // Navigation runs on the main dispatcher, after any filter has been posted.
            withContext(Dispatchers.Main) {
                router.openBuyerCatalog()
            }
        }

    /**
     * Analytics are logged before routing for every service type, with the type lowercased, so
     * LOYALTY is sent as "loyalty".
     */
    fun onItemSelected(item: PremiumService) = viewModelScope.launch(reportingContext) {
        analytics.logEvent(item.id, item.name, item.serviceType.toString().lowercase(), "main_premium")
        when (item.serviceType) {
            ServiceType.LOYALTY -> router.select("CydeRia:ServicesSectionLoyalty")
            ServiceType.BUYER_CATALOG -> {
                launchBuyerCatalogFilter(item.id, item.catalogFilters)
            }

            else -> {
                // Every other type opens the generic service screen with the id, type, name and
                // web URL.
                router.showServiceScreen(item.id, item.serviceType, item.name, item.webUrl)
            }
        }
    }

    companion object

}
