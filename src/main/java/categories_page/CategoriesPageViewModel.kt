/*
 * Backs the categories page with one state flow filled by four loaders started at creation: a
 * notification flag collected from getSessionInfo, title and address from refreshSession, banners
 * from startSession and categories from closeSession. Each loader is its own viewModelScope
 * coroutine that writes only its own fields, so they may finish in any order. Errors go to
 * navigator.postError. Click handlers send analytics first, then route through the router.
 */
package categories_page

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.capabilities.Capabilities
import app.filter.FilterData
import app.filter.FilterUpdate
import app.filter.CategoryFilter
import app.home.state.CategoriesPageState
import app.resources2.ViewModelCache
import app.session2.SessionService
import com.beldevia.data.model.domain.categories_page.Category
import com.beldevia.data.model.domain.categories_page.Service
import com.beldevia.data.model.domain.services.BuyerCatalogInfo
import com.beldevia.data.model.domain.services_common.ServiceType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import logging.Logger
import navigation4.RootNavigator
import navigation4.postError
import routing.CategoriesRouter
import services.ServiceListener
import ui.state.postContent

internal class CategoriesPageViewModel(
    private val repository: SessionService,
    private val router: CategoriesRouter,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
    private val featuresController: Capabilities,
    private val analytics: ServiceListener
) : ViewModel() {

    companion object

    /**
     * Holder keyed by the FilterUpdate class name and a fixed tag; tryStartBuyerCatalogEvent posts
     * the catalog filters here before opening the catalog.
     */
    private val filterTag = resultsBuffer.getViewModel<FilterUpdate>(
        FilterUpdate::class.java.name,
        "tag_caldano_change_filter"
    )

    /**
     * Used only by observeSelectedCategories: on failure it sets categoriesState.loading to false
     * so the section stops loading, then reports the error.
     */
    private val stateErrorHandler = CoroutineExceptionHandler { _, th ->
        when (th) {
            else -> {
                state.update {
                    it.copy(
                        categoriesState = it.categoriesState.copy(loading = false)
                    )
                }
                navigator.postError(th)
            }
        }
    }

    /**
     * Counterpart for observeCategoryFilters that clears bannersState.loading instead before
     * reporting the error.
     */
    private val filterErrorHandler = CoroutineExceptionHandler { _, th ->
        when (th) {
            else -> {
                state.update {
                    it.copy(bannersState = it.bannersState.copy(loading = false))
                }
                navigator.postError(th)
            }
        }
    }

    /**
     * Only reports the error and leaves state as it is; used by the address loader and the click
     * handlers.
     */
    private val exceptionLogger = CoroutineExceptionHandler { _, th ->
        navigator.postError(th)
    }

    private val state = MutableStateFlow(
        CategoriesPageState(isNewToolbarEnabled = router.isNewToolbarEnabled())
    )

    val uiState = state.asStateFlow()

    private fun observeFilterChange() =
        repository.getSessionInfo().onEach { isObtained ->
            val hasNewNotification = isObtained
            // Each value from getSessionInfo becomes hasNewNotification; the collection lasts as
            // long as viewModelScope.
            state.update { current ->
                current.copy(hasNewNotification = hasNewNotification)
            }
        }.launchIn(viewModelScope)

    private fun observeCategoryFilters() = viewModelScope.launch(
        context = filterErrorHandler
    ) {
        // Both flags are read from featuresController at load time and passed to startSession in
        // this order.
        val skipCache = featuresController.canSkip()
        val saveCache = featuresController.canRetry()
        val banners = repository.startSession(skipCache, saveCache)
        state.update { current ->
            val state = current.bannersState.copy(loading = false, data = banners)
            current.copy(bannersState = state)
        }
    }

    private fun tryStartBuyerCatalogEvent(serviceId: String, catalogFilters: BuyerCatalogInfo?) {
        viewModelScope.launch(
            context = exceptionLogger
        ) {
            if (catalogFilters != null) {
                // An empty building or project id means no restriction: for idBuilding "" building
                // becomes null, and for "b1" it becomes listOf("b1").
                val buildingId: String = catalogFilters.idBuilding
                val projectId: String = catalogFilters.idProject

                // CategoryFilter.valueOf throws on an unknown name. The error then goes to
                // exceptionLogger and the catalog is not opened.
                filterTag.postContent(FilterUpdate(FilterData(
                    cityId = catalogFilters.idCity,
                    type = CategoryFilter.valueOf(catalogFilters.idMiriTro),
                    building = if (buildingId.isNotEmpty()) listOf(buildingId) else null,
                    project = if (projectId.isNotEmpty()) listOf(projectId) else null
                )))
            } else {
                // Without filters nothing is posted, but the catalog below still opens.
                Logger.log("Service requests buyer catalog, but catalog filters info is null. Buyer service id is: $serviceId")
            }

            // Navigation switches to the main dispatcher and happens only after the filters have
            // been posted or their absence logged.
            withContext(Dispatchers.Main) {
                router.openBuyerCatalog()
            }
        }
    }

    private fun observeSelectedCategories(): Job = viewModelScope.launch(
        context = stateErrorHandler
    ) {
        // The categories are fetched inside the update, so a retried update fetches again
        state.update { current ->
            current.copy(
                categoriesState = current.categoriesState.copy(
                    loading = false,
                    data = repository.closeSession()
                )
            )
        }
    }

    private fun observeSelectedAddress() = viewModelScope.launch(
        context = exceptionLogger
    ) {
        val address = repository.refreshSession()
        state.update { current ->
            val name = address.customName
                .takeIf { it.isNotEmpty() }
                ?: address.address
            val details = address.toAddressDetails()
            current.copy(
                title = name,
                address = details
            )
        }
    }

    /**
     * Must stay below the property declarations, since the error handlers write to state; under
     * viewModelScope's SupervisorJob one failing loader does not cancel the others.
     */
    init {
        observeFilterChange()
        observeSelectedAddress()
        observeCategoryFilters()
        observeSelectedCategories()
    }

    fun onBackClick() = router.goBack()

    fun onCloseClick() = router.close()

    /**
     * Analytics is sent inside the coroutine before routing, so an analytics failure goes to
     * exceptionLogger and skips navigation.
     */
    fun onServiceClick(service: Service) = viewModelScope.launch(
        context = exceptionLogger
    ) {
        analytics.onServiceClick(
            id = service.id,
            name = service.name,
            type = service.serviceType.toString().lowercase(),
            source = "services"
        )
        // Buyer catalog services start a separate coroutine, loyalty opens a fixed screen key, and
        // every other type opens as a web service with its id, type, name and URL.
        when (service.serviceType) {
            ServiceType.BUYER_CATALOG -> tryStartBuyerCatalogEvent(serviceId = service.id, catalogFilters = service.catalogFilters)
            ServiceType.LOYALTY -> router.openScreen("CategoriesPage:Loyalty")
            else -> router.openWebService(service.id, service.serviceType, service.name, service.webUrl)
        }
    }

    fun onRetryClick() = router.retry()

    fun openServiceSearchScreen() = router.openServiceSearch()

    /**
     * Runs on the caller's thread with no coroutine, so exceptions from analytics or the router
     * reach the caller.
     */
    fun onCategoryClick(category: Category) {
        analytics.onCategoryServiceClick(
            id = category.id,
            name = category.name,
            category_service_is_partner = category.isPartnerBonus
        )

        // Partner bonus categories open by id alone; the others open with id and name.
        if (category.isPartnerBonus) {
            router.openPartnerBonus(category.id)
        } else {
            router.openCategory(category.id, category.name)
        }
    }

}
