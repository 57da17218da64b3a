/*
 * Holds the state of the main page's services section and handles taps on its services. Services
 * are loaded once when the view model is created and again on each refresh. Each load asks the
 * features controller which buyer and seller features to show. Loads and failures are both written
 * into one state flow, which the UI reads through `state`. A tap is logged to analytics and then
 * leads to a message, the buyer catalog (after a filter is posted) or a payment.
 */
package app.mainpage

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import serviceclick.ServiceClickListener
import mainpage.MainPageFeaturesController
import logging.Logger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterUpdate
import app.mainpage2.MainPageServicesSource
import app.resources2.ViewModelCache
import feature.payments.PaymentsScreen
import app.services2.ServicesSectionState
import com.beldevia.data.model.domain.main_page.MainPageService
import com.beldevia.data.model.domain.services.BuyerCatalogInfo
import com.beldevia.data.model.domain.services_common.ServiceType
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation4.RootNavigator
import navigation.postErrorOnMain
import ui.pullrefresh.Refresher
import ui.state.postContent

internal class MainPageServicesViewModel(
	private val repository: MainPageServicesSource,
	private val mainPageRouter: PaymentsScreen,
	private val navigator: RootNavigator,
	private val refresher: Refresher,
	private val resultsBuffer: ViewModelCache,
	private val featuresController: MainPageFeaturesController,
	private val analytics: ServiceClickListener,
) : ViewModel() {

	companion object

	/**
	 * Filter holder taken from `resultsBuffer` by class name and tag; `openBuyerCatalog` posts its
	 * filter updates here.
	 */
	private val filterChangeTag = resultsBuffer.getViewModel<FilterUpdate>(
		className = FilterUpdate::class.java.name,
		tag = "tag_caldano_change_filter"
	)

	/**
	 * Failures here mark the section as failed, while failures under `navigationErrorHandler` go
	 * to the navigator instead.
	 */
	private val errorHandler = CoroutineExceptionHandler { _, throwable -> handleError(throwable) }
	private val navigationErrorHandler =
		CoroutineExceptionHandler { _, throwable -> navigator.postErrorOnMain(throwable) }

	private val stateFlow = MutableStateFlow(ServicesSectionState())
	val state = stateFlow.asStateFlow()

	init {
		// First load; if it throws, `errorHandler` turns that into the error state.
		viewModelScope.launch(errorHandler) {
			fetchServices()
		}
		// Gives the refresher the scope, a key, the loader and the error callback, so a refresh
		// reuses `fetchServices`.
		refresher.register(
			viewModelScope,
			"MainPage:ServicesSection",
			::fetchServices,
			::handleError
		)
	}

	private suspend fun fetchServices() {
		val data = repository.getMainPageServices(
			featuresController.showBuyerSideFeatures(),
			featuresController.showSellerSideFeatures()
		)
		// `copy` keeps any other state fields and clears both the loading and error flags.
		stateFlow.update { prevState ->
			prevState.copy(
				data = data,
				loading = false,
				error = false
			)
		}
	}

	private fun handleError(throwable: Throwable) {
		// Previously loaded data stays in place; only the two flags change.
		stateFlow.update { prevState ->
			prevState.copy(loading = false, error = true)
		}
		refresher.onError(throwable)
	}

	private fun openBuyerCatalog(
		serviceId: String,
		catalogInfo: BuyerCatalogInfo?
	) {
		// A separate coroutine in `viewModelScope`, so its failures go to `errorHandler`, not to
		// the caller's handler.
		viewModelScope.launch(errorHandler) {
			if (catalogInfo != null) {
				val buildingId = catalogInfo.idBuilding
				val projectId = catalogInfo.idProject
				// `valueOf` throws if `idMiriTro` names no constant, which skips `openDetails` and
				// sets the error state.
				val type = CategoryFilter.valueOf(catalogInfo.idMiriTro)
				// Empty ids mean "no restriction", so the list is left out
				val buildingIds = listOf(buildingId).takeIf { buildingId.isNotEmpty() }
				val projectIds = listOf(projectId).takeIf { projectId.isNotEmpty() }
				val filter = FilterData(
					catalogInfo.idCity,
					type,
					building = buildingIds,
					project = projectIds
				)

				filterChangeTag.postContent(FilterUpdate(filter))
			} else {
				Logger.w("Service requests buyer catalog, but catalog filters info is null. Buyer service id is: $serviceId")
			}
			// The details screen opens even when `catalogInfo` is null, after any filter has been
			// posted.
			withContext(Dispatchers.Main) {
				mainPageRouter.openDetails()
			}
		}
	}

	/**
	 * Returns the launched Job.
	 */
	fun onServiceClick(item: MainPageService) = viewModelScope.launch(navigationErrorHandler) {
		analytics.logEvent(
			id = item.id,
			name = item.name,
			type = item.serviceType.toString().lowercase(),
			source = "main_comfort"
		)
		when (item.serviceType) {
			ServiceType.LOYALTY -> mainPageRouter.showMessage("MainPage:ServicesSectionLoyalty")
			ServiceType.BUYER_CATALOG -> openBuyerCatalog(item.id, item.catalogFilters)
			else -> mainPageRouter.submitPayment(
				item.id,
				item.serviceType,
				item.name,
				item.webUrl
			)
		}
	}
}
