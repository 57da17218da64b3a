/*
 * Keeps the main page UI state in one MutableStateFlow, fills it from the repository, router and
 * network events, and exposes it read-only as uiState. Construction starts the loads and
 * subscriptions: the address, company type and router summary load in separate coroutines,
 * notification and selected-premise flows update state as they emit, and each Available network
 * status triggers a silent refresh. Launched coroutines share one handler that clears isLoading
 * and either calls openAddressSearch for PremiseNotSelectedException or posts the error through
 * the navigator. A refresh reloads the data, then registers refresher callbacks that clear
 * isRefreshing.
 */
package mainpage

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkers.OutagesChecker
import app.network.RecordingChecker
import com.beldevia.data.exceptions.PremiseNotSelectedException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import logging.Logger
import navigation4.RootNavigator
import navigation.postError
import app.network3.NetworkObserver
import app.network3.NetworkStatus
import feature.payments.PaymentsScreen
import app.mainpage2.NortaViaSource
import ui.pullrefresh.Refresher

class PremiseSelectViewModel(
    private val repository: NortaViaSource,
    private val navigator: RootNavigator,
    private val router: PaymentsScreen,
    private val refresher: Refresher,
    private val uri: Uri?,
    private val netObserver: NetworkObserver,
    private val featuresController: MainPageFeaturesController,
    keysRecordChecker: RecordingChecker,
    private val outagesChecker: OutagesChecker
) : ViewModel() {

    /**
     * The feature flags are read once, at construction. Titles, address and company type stay null
     * until their loads finish.
     */
    private val state =
        MutableStateFlow(
            MainPageUiState(
                titles = null,
                address = null,
                hasNewNotifications = false,
                companyType = null,
                isLoading = false,
                isRefreshing = false,
                isUpdateBannerEnabled = featuresController.isNotProdBuildFlag,
                isNewToolbarEnabled = router.isSubmitted(),
                isEmergencyEnabled = router.isEnabled()
            )
        )

    /**
     * Copies every value from observeNotifications into hasNewNotifications for as long as
     * viewModelScope lives.
     */
    private fun observeLoading() {
        repository.observeNotifications()
            .onEach { hasNewNotifications ->
                state.update {
                    it.copy(hasNewNotifications = hasNewNotifications)
                }
            }
            .launchIn(viewModelScope)
    }

    val uiState = state.asStateFlow()

    /**
     * Holds the subscription from the latest scheduleRefresh, so the next refresh cancels it
     * before subscribing again.
     */
    private var refreshJob: Job? = null

    /**
     * Only coroutines launched with this handler reach it. Flows started with launchIn are not
     * launched with it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is PremiseNotSelectedException) {
            openAddressSearch()
        } else {
            navigator.postError(throwable)
        }
        state.setLoading(isLoading = false)
    }

    init {
        loadInitialData()
        observeLoading()
        observeRefreshErrors()
        observeNetwork()
        // The checker is not stored as a field. It is given router::checkPayment as its callback.
        keysRecordChecker.observe(viewModelScope, router::checkPayment)
        // When router.isEnabled() is true, the checker runs continuously in viewModelScope.
        // Otherwise checkOutages runs once.
        if (router.isEnabled()) {
            outagesChecker.startChecking(viewModelScope)
        } else {
            checkOutages()
        }
    }

    private fun checkOutages(): Job = viewModelScope.launch(exceptionHandler) {
        outagesChecker.checkOutages()
    }

    private fun observeRefreshErrors() {
        // Re-fetches the title and formatted address on each emission of the selected premise. It
        // does not set isLoading.
        repository.observeSelectedPremise().onEach {
            fetchSelectedAddress()
        }.launchIn(viewModelScope)
    }

    private fun MutableStateFlow<MainPageUiState>.setLoading(isLoading: Boolean) {
        update {
            it.copy(
                isLoading = isLoading
            )
        }
    }

    private fun MutableStateFlow<MainPageUiState>.setRefreshing(isRefreshing: Boolean) {
        update {
            it.copy(
                isRefreshing = isRefreshing
            )
        }
    }

    private fun initRouter() {
        viewModelScope.launch(exceptionHandler) {
            router.loadSummary()
            router.dismissDialog()
        }
    }

    private fun loadCompanyType() {
        // getNortaVia runs on IO. Because update applies changes atomically, state can be
        // written from that thread.
        viewModelScope.launch(
            Dispatchers.IO + exceptionHandler
        ) {
            // If this fails, companyType stays null and the error goes to exceptionHandler.
            val premise = repository.getNortaVia()
            state.update { currentState ->
                currentState.copy(
                    companyType = premise.companyType
                )
            }
        }
    }

    private fun fetchSelectedAddress(): Job = viewModelScope.launch(exceptionHandler) {
        val address = repository.getSelectedPremiseAddress()
        // An example: a customName of "Home" gives the title "Home". An empty customName falls
        // back to address.address.
        val title = address.customName.takeIf { it.isNotEmpty() } ?: address.address
        state.update { currentState ->
            currentState.copy(
                titles = title,
                address = address.toFormattedAddress()
            )
        }
    }

    private fun reloadSelectedAddress() {
        state.setLoading(true)
        // runCatching only sees exceptions thrown while launching, not those thrown inside the
        // coroutine. Those go to exceptionHandler.
        runCatching {
            fetchSelectedAddress()
        }.onFailure {
            if (it is CancellationException) throw it
        }.onSuccess { job ->
            job.invokeOnCompletion { state.setLoading(false) }
        }
    }

    /**
     * These are three independent launches. The method returns at once, and their completion order
     * is not fixed.
     */
    private fun loadInitialData() {
        reloadSelectedAddress()
        loadCompanyType()
        initRouter()
    }

    // Reload silently whenever the network becomes available again.
    private fun observeNetwork() {
        netObserver.start()
        netObserver.status
            .filterIsInstance<NetworkStatus.Available>()
            .onEach {
                refresh(silent = true)
            }
            .launchIn(viewModelScope)
    }

    private fun scheduleRefresh() {
        // The earlier observer is cancelled, so a page refresh never triggers onRefreshStopped
        // twice.
        refreshJob?.cancel()
        // The complete callback also opens history through the router. The page-refreshed callback
        // only clears isRefreshing.
        refresher.setOnRefreshComplete {
            onRefreshTimeout()
        }
        refreshJob = refresher.observePageRefresh(
            scope = viewModelScope,
            onPageRefreshed = ::onRefreshStopped
        )
    }

    private fun onRefreshTimeout() {
        state.setRefreshing(false)
        router.openHistory()
    }

    private fun onRefreshStopped() {
        state.setRefreshing(false)
    }

    fun navigateToNextStep() {
        router.hideError()
    }

    fun refresh(silent: Boolean = false): Job =
        viewModelScope.launch(exceptionHandler) {
            // A silent refresh leaves isRefreshing untouched, so no pull loader appears.
            if (!silent) {
                state.setRefreshing(true)
            } else {
                Logger.log(
                    "Silent refresh is required. Pull refresh loader is hidden"
                )
            }
            refresher.requireRefresh()
            // loadInitialData only launches its work. scheduleRefresh therefore runs before the
            // loads finish, and the returned Job does not wait for them.
            loadInitialData()
            scheduleRefresh()
        }

    fun openAddressSearch() {
        router.hideLoader()
    }

    override fun onCleared() {
        // Stops the observer that observeNetwork started.
        netObserver.stop()
        super.onCleared()
    }
}
