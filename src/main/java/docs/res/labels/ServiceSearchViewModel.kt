/*
 * Holds the service search screen's state and actions: a private ServiceSearchState flow is
 * exposed read-only as uiState, and search fills it from SyncService. Each new search cancels the
 * previous job, and a search writes its query, results and notFound flag only if it is still
 * active. A tapped service is logged to analytics, then opens a loyalty screen, posts buyer
 * catalog filters into a shared cache before opening the catalog, or opens the service itself,
 * depending on its type. Every coroutine here shares one ErrorHandler, which ends loading and
 * passes the exception to the navigator.
 */
package docs.res.labels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterUpdate
import app.logging.tagged.TaggedLogSink
import app.notification2.UiText
import app.resources2.ViewModelCache
import app.services4.SyncService
import com.beldevia.data.model.domain.services.BuyerCatalogInfo
import com.beldevia.data.model.domain.services.Service
import com.beldevia.data.model.domain.services_common.ServiceType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import logging.Logger2
import ui.state.postContent
import search.ServiceSearchState
import routing.Config2
import featureflags.Interactor

class ServiceSearchViewModel(
    private val repository: SyncService,
    private val router: Config2,
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache,
    private val featuresController: Interactor,
    private val analytics: TaggedLogSink,
) : ViewModel() {

    /**
     * Each change goes through update {}, so fields written by different coroutines are applied
     * atomically rather than overwriting each other.
     */
    private val state = MutableStateFlow(ServiceSearchState())

    /**
     * Latest search coroutine; search cancels it before starting another.
     */
    private var searchJob: Job? = null

    /**
     * The same handler instance is passed to every coroutine this class launches.
     */
    private val exceptionHandler = ErrorHandler()

    /**
     * Cache slot keyed by FilterUpdate's class name and a fixed tag; applyBuyerCatalogFilters
     * posts catalog filters into it.
     */
    private val bufferedResults = resultsBuffer.getViewModel<FilterUpdate>(
        className = FilterUpdate::class.java.name,
        tag = "tag_caldano_change_filter",
    )

    val uiState = state.asStateFlow()

    fun onServiceClick(service: Service) = viewModelScope.launch(exceptionHandler) {
        val serviceType = service.serviceType.toString().lowercase()
        analytics.logEvent(service.id, service.name, serviceType, "services_search")
        when (service.serviceType) {
            ServiceType.LOYALTY -> router.openScreen("ServiceSearch:NorviRio")
            // This starts a separate coroutine and returns at once; the click coroutine does not
            // wait for the catalog to open.
            ServiceType.BUYER_CATALOG -> applyBuyerCatalogFilters(service.id, service.catalogFilters)
            else -> router.openService(
                service.id,
                service.serviceType,
                service.name,
                service.webUrl,
            )
        }
    }

    fun goBack() = navigator.goBack()

    /**
     * Resets the results and flags but keeps the last query.
     */
    fun clearFilters() {
        state.update {
            it.copy(loading = false, notFound = false, services = emptyList())
        }
    }

    /**
     * Returns the job so a caller can wait for or cancel this particular search.
     */
    fun search(query: String): Job {
        searchJob?.cancel()
        return viewModelScope.launch(exceptionHandler) {
        // Earlier searches are cancelled, so only the latest search writes the state,
        // including its query.
        state.update { it.copy(loading = true) }

        val features = featuresController.featuresEnabled()
        val blackList = featuresController.blackListEnabled()
        // SyncService is declared in Java, so its result comes back untyped.
        @Suppress("UNCHECKED_CAST")
        val result = repository.sync(query, features, blackList) as List<Service>
        // notFound is true only when the repository returned an empty list.
        val notFound = result.isEmpty()

        // sync can return after this job was cancelled; the check then throws
        // CancellationException, which skips the write and never reaches ErrorHandler, so older
        // results cannot replace newer ones.
        ensureActive()
        state.update { it.copy(query = query, loading = false, notFound = notFound, services = result) }
        }.also { searchJob = it }
    }

    fun showErrorDialog(
        titleRes: Int,
        messageRes: Int,
        buttonTextRes: Int,
    ) = viewModelScope.launch(exceptionHandler) {
        // A non-null result is cast to String and opened as a link, and the alert is then skipped.
        val error = repository.clearCache()
        if (error != null) {
            router.openLink(error as String)
            return@launch
        }

        navigator.showAlertDialog(
            title = UiText.ResIdText(titleRes),
            message = UiText.ResIdText(messageRes),
            positiveText = UiText.ResIdText(buttonTextRes),
            positiveAction = { dialog, _ ->
                dialog.dismiss()
            },
        )
    }

    private fun applyBuyerCatalogFilters(buyerServiceId: String, filterInfo: BuyerCatalogInfo?): Job {
        return viewModelScope.launch(exceptionHandler) {
            if (filterInfo == null) {
                // Nothing is posted in this case, but the catalog is still opened below.
                Logger2.log("Service requests buyer catalog, but catalog filters info is null. Buyer service id is: $buyerServiceId")
            } else {
                val buildingId = filterInfo.idBuilding
                val projectId = filterInfo.idProject
                bufferedResults.postContent(
                    FilterUpdate(
                        data = FilterData(
                            cityId = filterInfo.idCity,
                            type = CategoryFilter.valueOf(filterInfo.idMiriTro),
                            building = buildingId.takeIf { it.isNotEmpty() }?.let { listOf(it) },
                            project = projectId.takeIf { it.isNotEmpty() }?.let { listOf(it) },
                        ),
                    ),
                )
            }
            // The catalog opens only after any filter update has been posted to the cache.
            withContext(Dispatchers.Main) {
                router.openBuyerCatalog()
            }
        }
    }

    private inner class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A failure ends loading and is not shown as notFound; query and services keep their
            // previous values.
            state.update { it.copy(loading = false, notFound = false) }
            navigator.postError(exception)
        }
    }

    companion object
}
