/*
 * Holds the screen state for one service category, loads that category's services, and routes a
 * tapped service to the matching destination. Loading starts as soon as the object is built, and
 * its result is merged into filterState. Buyer-catalog services do not open a screen. They post a
 * filter update into a shared cache entry and then close the catalog. Every coroutine here uses
 * one exception handler, which clears the loading flag and reports the error through the root
 * navigator.
 */
package app.services5

import timber.log.Timber

import app.notify.Notifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.model.domain.services.BuyerCatalogInfo
import com.beldevia.data.model.domain.services.Service
import com.beldevia.data.model.domain.services_common.ServiceType
import features.FeatureToggles
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterUpdate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.state.postContent
import navigation4.RootNavigator
import navigation.postError
import services2.ServicesRepository
import app.resources2.ViewModelCache
import router.ServicesRouter
import services.state.ServicesState

class ServicesViewModel(
    categoryName: String,
    private val categoryId: String,
    private val repository: ServicesRepository,
    private val router: ServicesRouter,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
    private val featuresController: FeatureToggles,
    private val analytics: Notifier
) : ViewModel() {

    /**
     * The title comes from the constructor, while the services and the loading flag are filled in
     * later by loadBuyers or the exception handler.
     */
    private val mutableFilterState = MutableStateFlow(ServicesState(title = categoryName))
    private val filterStateFlow = mutableFilterState.asStateFlow()

    val filterState: StateFlow<ServicesState>
        get() = filterStateFlow

    /**
     * The entry is looked up in the shared cache by the FilterUpdate class name plus a fixed tag,
     * so that code reading the same key gets what sendBuyerCatalog posts.
     */
    private val filterChangeResult = resultsBuffer.getViewModel<FilterUpdate>(
        FilterUpdate::class.java.name, "tag_caldano_change_filter"
    )

    /**
     * The handler applies only to coroutines launched with it. A failure clears loading but leaves
     * any services already loaded in place.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        mutableFilterState.update { it.copy(loading = false) }
        navigator.postError(throwable)
    }

    init {
        // This runs during construction, so the first request starts before any UI collects
        // filterState.
        loadBuyers()
    }

    private fun loadBuyers(): Job = viewModelScope.launch(exceptionHandler) {
        val isLoyaltyFeatureEnabled = featuresController.isEnabled()
        val buyers = repository.getServices(categoryId, isLoyaltyFeatureEnabled, true)

        // One atomic update sets the loaded list and clears loading, keeping the title and other
        // fields.
        mutableFilterState.update {
            it.copy(
                loading = false,
                services = buyers
            )
        }
    }

    private fun sendBuyerCatalog(serviceId: String, catalogFiltersInfo: BuyerCatalogInfo?) {
        // This starts a new coroutine, so the one in openService that called it does not wait for
        // the post or the close.
        viewModelScope.launch(exceptionHandler) {
            if (catalogFiltersInfo != null) {
                with(catalogFiltersInfo) {
                    // CategoryFilter.valueOf throws if idMiriTro matches no constant, which skips
                    // the catalog close and goes to the handler. An empty idBuilding or idProject
                    // becomes null, and any other value becomes a one-element list.
                    filterChangeResult.postContent(
                        FilterUpdate(
                            FilterData(
                                cityId = idCity,
                                type = CategoryFilter.valueOf(idMiriTro),
                                building = idBuilding.takeIf { it.isNotEmpty() }?.let { listOf(it) },
                                project = idProject.takeIf { it.isNotEmpty() }?.let { listOf(it) }
                            )
                        )
                    )
                }
            } else {
                Timber.i("Service requests buyer catalog, but catalog filters info is null. Buyer service id is: $serviceId")
            }

            // The catalog closes even when the filter info was null and nothing was posted.
            withContext(Dispatchers.Main) {
                router.closeCatalog()
            }
        }
    }

    fun openService(service: Service): Job = viewModelScope.launch(exceptionHandler) {
        // The event is logged before routing, with the service type's enum name lowercased.
        analytics.logEvent(service.id, service.name, service.serviceType.toString().lowercase(), "services_category")

        when (service.serviceType) {
            ServiceType.LOYALTY -> {
                router.openScreen("Services:NorviRio")
            }

            ServiceType.BUYER_CATALOG -> {
                sendBuyerCatalog(service.id, service.catalogFilters)
            }

            else -> {
                router.openServiceDetails(service.id, service.serviceType, service.name, service.webUrl)
            }
        }
    }

    fun closeScreen() {
        router.closeScreen()
    }

    fun openServiceSearchScreen() {
        router.openServiceSearch()
    }

    /**
     * Back navigation goes through the root navigator, while closeScreen goes through the services
     * router.
     */
    fun goBack() {
        navigator.goBack()
    }

    companion object

}
