/*
 * Drives the premium services section: it loads service items into a StateFlow and routes clicks
 * on them. On creation it fetches once and registers the same fetch with Refresher. Later
 * refreshes therefore reuse that fetch, and their failures go through handleError, which clears
 * loading and forwards to Refresher.onError. A click is tracked first, then dispatched by service
 * type. A buyer-catalog click builds an ArticleFilter, sends it through a channel taken from
 * ViewModelCache, and then tells the router.
 */
package services.premium

import tracking.ServicesAnalytics
import features.FeaturesController
import catalog.ArticleFilter
import catalog.ArticleFilterResult
import catalog.ArticleType
import results.send
import items.ServiceItem
import domain.ServicesRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.services.ServicesSectionState
import com.beldevia.data.model.domain.services.BuyerCatalogInfo
import com.beldevia.data.model.domain.services_common.ServiceType
import deeplink.ViewModelCache
import routes.ServicesRouter
import refresh.Refresher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import navigation4.RootNavigator
import navigation.showError

class ServicesViewModel(
    private val repository: ServicesRepository,
    private val router: ServicesRouter,
    private val navigator: RootNavigator,
    private val refresher: Refresher,
    private val resultsBuffer: ViewModelCache,
    private val analytics: ServicesAnalytics,
    private val featuresController: FeaturesController
) : ViewModel() {

    companion object

    /**
     * Channel looked up by the ArticleFilterResult class name and TAG_CALDANO_CHANGE_FILTER;
     * openBuyerCatalogFilter sends through it.
     */
    private val resultsChannel = resultsBuffer
        .getViewModel(
            ArticleFilterResult::class.java.name,
            ServicesSectionState.TAG_CALDANO_CHANGE_FILTER
        )

    /**
     * Used by the fetch and filter coroutines, so their failures reset loading and reach
     * Refresher.
     */
    private val errorHandler = CoroutineExceptionHandler { _, t -> handleError(t) }
    /**
     * Click coroutines instead show failures to the user through the navigator.
     */
    private val analyticsErrorHandler = CoroutineExceptionHandler { _, t -> navigator.showError(t) }

    /**
     * The feature flag is read once here; loading keeps its default of false.
     */
    private val _state =
        MutableStateFlow(
            ServicesSectionState(servicesAndOffersNewEnabled = featuresController.servicesAndOffersNewEnabled())
        )
    val state = _state.asStateFlow()

    init {
        // The first load is launched here, and registration hands the same fetch and error handler
        // to Refresher under TAG_SERVICES.
        fetchServices()
        refresher.register(
            viewModelScope,
            ServicesSectionState.TAG_SERVICES,
            ::fetchServices,
            ::handleError
        )
    }

    private fun fetchServices() = viewModelScope.launch(errorHandler) {
        // The flag is re-read on every fetch, so each refresh follows its current value.
        val shouldLoadNewServices = featuresController.isNewServicesEnabled()
        _state.update {
            it.copy(
                data = repository.getServices(shouldLoadNewServices),
                loading = false
            )
        }
    }

    /**
     * Reached both from errorHandler and through the Refresher registration.
     */
    private fun handleError(t: Throwable) {
        _state.update { it.copy(loading = false) }
        refresher.onError(t)
    }

    private fun openBuyerCatalogFilter(serviceId: String, catalogInfo: BuyerCatalogInfo?) {
        viewModelScope.launch(errorHandler) {
            // ArticleType.valueOf throws for an unknown idMiriTro. errorHandler then catches
            // it, and onFilterSent is skipped.
            if (catalogInfo != null) {
                // Empty ids are passed as no filter at all
                ArticleFilter(
                    cityOrGroupId = catalogInfo.idCity,
                    articleType = ArticleType.valueOf(catalogInfo.idMiriTro),
                    buildings = listOf(catalogInfo.idBuilding).takeIf { catalogInfo.idBuilding.isNotEmpty() },
                    projects = listOf(catalogInfo.idProject).takeIf { catalogInfo.idProject.isNotEmpty() }
                )
                    .let(::ArticleFilterResult)
                    .let { resultsChannel.send(it) }
            } else {
                Logger.error(
                    "Service requests buyer catalog, " +
                            "but catalog filters info is null. Buyer service id is: $serviceId"
                )
            }
            // Runs after both branches, including the null-info one, so the router is notified
            // even when nothing was sent.
            withContext(Dispatchers.Main) {
                router.onFilterSent()
            }
        }
    }

    fun onServiceClicked(item: ServiceItem) =
        viewModelScope.launch(analyticsErrorHandler) {
            // Tracking comes first, so if it throws, analyticsErrorHandler shows the error and no
            // navigation happens. The type is sent lowercased, for example LOYALTY as loyalty.
            analytics.trackServiceClick(
                id = item.id,
                name = item.name,
                type = item.type.toString().lowercase(),
                section = "main_premium"
            )
            when (item.type) {
                ServiceType.LOYALTY -> router.openLoyalty("CydeRia:ServicesSectionLoyalty")
                // This starts its own coroutine with errorHandler, so filter failures take the
                // refresh error path, not analyticsErrorHandler.
                ServiceType.BUYER_CATALOG -> openBuyerCatalogFilter(item.id, item.buyerCatalogInfo)
                else -> {
                    router.openService(
                        id = item.id,
                        type = item.type,
                        name = item.name,
                        link = item.link
                    )
                }
            }
        }
}
