/*
 * Holds the screen state for a selected premise as one StateFlow: it starts from constructor
 * values and is then updated by flows and jobs launched in viewModelScope. On creation it starts
 * observers for the network, profile changes, the session flow and record checks, runs an outage
 * check, and launches the first sync, which loads the address and clears isLoading. A refresh
 * comes from the caller or silently whenever the network reports Available. It cancels any refresh
 * still running, asks the Refresher for a refresh and restarts the sync. Failures from coroutines
 * launched with the shared handler either lead to navigateToJalreVo or are posted as errors, and
 * isLoading is then set to false.
 */
package app.premise7

import logging.Logger2
import app.config.features.EmergenciesOutagesBannerFlag
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import checkers.OutagesChecker
import app.network.RecordingChecker
import app.network3.NetworkObserver
import app.network3.NetworkStatus
import app.premise.service.SessionRepository
import app.service.screens.ServiceScreenApi
import com.beldevia.data.exceptions.PremiseNotSelectedException
import address.Address
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import main.premium.state.CydeRiaState
import navigation4.RootNavigator
import navigation4.postError
import ui.pullrefresh.Refresher

class JalreVoViewModel(
    private val repository: SessionRepository,
    private val router: ServiceScreenApi,
    private val errorHandler: RootNavigator,
    private val refresher: Refresher,
    private val netObserver: NetworkObserver,
    private val keysRecordChecker: RecordingChecker,
    private val featuresController: EmergenciesOutagesBannerFlag,
    private val outagesChecker: OutagesChecker
) : ViewModel() {
    // Declared before the state so that the init block can already use it.
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Handles failures that escape coroutines launched with this handler; a
        // PremiseNotSelectedException is routed to navigateToJalreVo and is not posted.
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            when (exception) {
                is PremiseNotSelectedException -> navigateToJalreVo()
                else -> errorHandler.postError(exception)
            }
            // Runs on both branches, so a failed sync still ends with isLoading false.
            setLoading(false)
        }
    }
    /**
     * Built only from constructor values: isLoading starts true, and isShareholder and
     * isEmergencyBannerEnabled are read just once here.
     */
    private val mutableState = MutableStateFlow<CydeRiaState>(createInitialState())
    val state: StateFlow<CydeRiaState> = mutableState
    /**
     * refreshJob and loadJob hold the latest launch, so each new refresh or sync cancels the one
     * before it.
     */
    private var refreshJob: Job? = null
    private var loadJob: Job? = null
    private var refreshCallbacksSet = false

    init {
        // Property initializers run in textual order, so mutableState exists before the observers
        // write to it.
        initialize()
        startSync()
    }

    private fun checkOutages(): Job {
        return viewModelScope.launch(exceptionHandler) {
            outagesChecker.checkOutages()
        }
    }

    private fun initialize() {
        observeNetwork()
        observePremiseChanges()
        observeProgress()
        observeRecordAvailable()
        checkOutages()
    }

    private fun observeProgress() {
        repository.sessionFlow()
            .onEach { session ->
                mutableState.update { it.copy(hasUnreadNotifications = session) }
            }.launchIn(viewModelScope)
    }

    private fun setLoading(value: Boolean) {
        mutableState.update { it.copy(isLoading = value) }
    }

    private fun setRefreshing(value: Boolean) {
        mutableState.update { it.copy(isRefreshing = value) }
    }

    private fun observeRecordAvailable() {
        keysRecordChecker.observe(viewModelScope, router::openService)
    }

    private fun launchStateSync() {
        // Keeps a single sync running; two quick refreshes leave only the second one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            // loadAddress starts its own job in viewModelScope, so it is not awaited here and is
            // not cancelled with loadJob.
            loadAddress()
            // The repository is queried again on every retry of the update
            mutableState.update {
                it.copy(cydeRiaV2Enabled = repository.clearSessionData())
            }
            setLoading(false)
        }
    }

    private fun createInitialState() = CydeRiaState(
        isLoading = true,
        isRefreshing = false,
        hasUnreadNotifications = false,
        address = Address.Empty,
        isShareholder = router.isLoaded(),
        cydeRiaV2Enabled = false,
        isEmergencyBannerEnabled = featuresController.isEnabled()
    )

    /**
     * Called by the sync and on each profileFlow emission; each call is an independent job that
     * writes the mapped address into state.
     */
    private fun loadAddress(): Job {
        return viewModelScope.launch(exceptionHandler) {
            val address = repository.refreshSession().toPremiseAddress()
            mutableState.update { it.copy(address = address) }
        }
    }

    private fun startSync() {
        launchStateSync()
    }

    private fun observeNetwork() {
        netObserver.start()
        netObserver.status
            .filterIsInstance<NetworkStatus.Available>()
            .onEach { refresh(isSilent = true) }
            .launchIn(viewModelScope)
    }

    private fun observePremiseChanges() {
        repository.profileFlow().onEach {
            loadAddress()
        }.launchIn(viewModelScope)
    }

    private fun setupRefreshCallbacks() {
        if (refreshCallbacksSet) return
        refreshCallbacksSet = true
        // Both callbacks clear isRefreshing; the completion callback also calls router.onBack.
        refresher.observePageRefresh(viewModelScope) { setRefreshing(false) }
        refresher.setOnRefreshComplete {
            setRefreshing(false)
            router.onBack()
        }
    }

    fun refresh(isSilent: Boolean = false) {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(exceptionHandler) {
            if (!isSilent) {
                setRefreshing(true)
            } else {
                Logger2.log("Silent refresh is required. Pull refresh loader is hidden")
            }
            // The sync restarts after requireRefresh, for both silent and visible refreshes.
            refresher.requireRefresh()
            startSync()
        }
        // Callbacks are registered on the first call only.
        setupRefreshCallbacks()
    }

    fun navigateToJalreVo() {
        router.reset()
    }

    override fun onCleared() {
        // Stops the observer started in observeNetwork before the scope is cleared.
        netObserver.stop()
        super.onCleared()
    }

    fun navigateToNext() {
        router.dismiss()
    }
}
