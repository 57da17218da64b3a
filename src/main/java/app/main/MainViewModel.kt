/*
 * Holds the main screen's state and decides where the app starts. On creation it stores an NPS
 * deep link and starts observing notifications, premium state and property changes. It also
 * fetches NPS availability, the profile and client registration info in parallel, then hands them
 * to the router to bind the user session. mutableState carries the loading, error and premium
 * flags, and loadingState stays true until navigation is bound. A combine over both shows a stored
 * error only once neither is loading, then clears it. A property change, followed by later screen
 * changes, triggers the NPS rating check.
 */
package app.main

import app.account.repository.AccountRepository
import vpn.VpnDialogListener
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import com.beldevia.data.model.domain.authentication.ClientInfo
import com.beldevia.data.model.domain.authentication.ClientStatus
import deeplink.DeepLinkTarget
import com.beldevia.datacore.errorhandling.AuthorizationRequiredException
import app.errors.toApiException
import feedback.FeedbackSource
import app.config.features.CachedStartupFlag
import features.NpsLinkStorage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.logout.LogoutScheduler
import navigation4.RootNavigator
import navigation.showError
import app.notifications.NotificationsRepository
import app.net.RegistrationRepository
import resources.R
import routing.ScreensRouter
import screens.RangeUi
import app.auth4.UserListener
import premise.PremiseUiState
import app.notification2.UiText
import data.user.UserRepository
import java.util.concurrent.CancellationException

class MainViewModel(
    private val navigator: RootNavigator,
    private val notificationsRepository: NotificationsRepository,
    private val premiseRepository: AccountRepository,
    private val authenticationRepository: AuthRepository,
    private val router: ScreensRouter,
    private val arguments: Bundle?,
    private val deepLink: Uri?,
    private val registrationRepository: RegistrationRepository,
    private val logoutController: LogoutScheduler,
    private val mainContainerAnalytics: VpnDialogListener,
    private val userRepository: UserRepository,
    private val repository: FeedbackSource,
    private val sentryUserRepository: UserListener,
    private val screensArranger: RangeUi,
    private val featureController: CachedStartupFlag,
) : ViewModel() {

    val routeFlow = router.observeIntercomState()
    /**
     * Shows any uncaught failure through the navigator straight away; setupNavigation,
     * startNpsRateDialog and checkRegistrations launch with it.
     */
    private var loggingExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.showError(throwable)
    }
    /**
     * Used only by refreshUser. It stores the error in state and ends loading, so the combine in
     * observeStates can show the error once loadingState is also false.
     */
    private var stateExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        mutableState.update { state -> state.copy(isLoading = false, error = throwable) }
    }

    /**
     * Read once at construction and used to seed both isAuthorized and isLoading; when it is false
     * the screen starts out not loading and refreshUser returns at once.
     */
    val npsEnabled = router.isPremiumEnabled()
    private val mutableState =
        MutableStateFlow(
            PremiseUiState(
                isAuthorized = npsEnabled,
                isLoading = npsEnabled,
                isPremium = userRepository.isPremium(),
            )
        )
    val uiState = mutableState.asStateFlow()
    /**
     * Starts true and is set false only after setupNavigation has bound the session, which holds
     * back state errors during startup.
     */
    private val loadingState = MutableStateFlow(true)
    /**
     * Written only by the combine in observeStates: true while either mutableState or loadingState
     * reports loading.
     */
    var showErrorsFlag = true
        private set

    /**
     * handleDeepLink runs before observeStates, which starts observeProperties, so
     * NpsLinkStorage.link is already set when startNpsRateDialog first reads it.
     */
    init {
        updateSentryUser()
        handleDeepLink()
        checkNpsDialogTag()
        refreshUser()
        setupNavigation()
        observeStates()
        if (featureController.isEnabled()) {
            refreshRegistrationStatus()
        }
    }

    /**
     * Given a deep link, wraps its premise_id query parameter (null when the parameter is absent)
     * in a Main target; without a link there is no target.
     */
    private fun buildLinkNpsInfo(): DeepLinkTarget? {
        return if (deepLink != null) {
            DeepLinkTarget.Main(
                deepLink.getQueryParameter("premise_id"),
            )
        } else {
            null
        }
    }

    private fun observeStates() {
        notificationsRepository.observe()
            .catch { error ->
                Logger.error(error)
            }
            .onCompletion { error ->
                Logger.debug("TESTING observing notifications completed $error")
            }.launchIn(viewModelScope)

        userRepository.observePremiumState()
            .onEach { hasProfile ->
                mutableState.update { state ->
                    state.copy(
                        isAuthorized = router.isPremiumEnabled(),
                        isPremium = hasProfile,
                    )
                }
            }.launchIn(viewModelScope)

        // Example: an error arrives while loadingState is still true, so the flag is true and the
        // error is kept. Once setupNavigation sets loadingState false, the combine runs again,
        // shows the error and clears it. The clearing emits once more with a null error, so each
        // error is shown once.
        combine(mutableState, loadingState) { state, isLoading ->
            showErrorsFlag = state.isLoading || isLoading
            val error = state.error
            // Errors are shown only once nothing is loading any more
            if (!showErrorsFlag && error != null) {
                navigator.showError(error)
                mutableState.update { current -> current.copy(error = null) }
            }
        }.launchIn(viewModelScope)
        observeProperties()
    }

    /**
     * Only the host is compared; a null link yields false.
     */
    private fun isNpsLink(deepLink: Uri?) = deepLink?.host == "nps"

    private fun setupNavigation() {
        viewModelScope.launch(loggingExceptionHandler) {
            // The router is bound only after resolveAuthState returns, and loadingState is cleared
            // only after that binding completes.
            router.bindUserSession(resolveAuthState(), viewModelScope)
            loadingState.value = false
        }
    }

    private fun updateSentryUser() {
        sentryUserRepository.onUserLoaded(viewModelScope)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeProperties() {
        // Emissions that keep the same id are ignored. flatMapLatest cancels the previous
        // property's screen observation when the id changes, and each resulting emission launches
        // a separate dialog check.
        premiseRepository.propertyFlow()
            .distinctUntilChangedBy { it.id }
            // Re-emits the current property on every later screen change, skipping the first one
            .flatMapLatest { property ->
                screensArranger.screenChanges().drop(1).map { property }
            }
            .onEach { property ->
                startNpsRateDialog(property.id)
            }.launchIn(viewModelScope)
    }

    private fun checkNpsDialogTag() {
        router.observeEvents(TAG_DIALOG_NPS_RATE, viewModelScope)
    }

    private fun startNpsRateDialog(
        propertyId: String,
    ): Job = viewModelScope.launch(loggingExceptionHandler) {
        // submit decides the outcome: true opens the rating dialog under TAG_DIALOG_NPS_RATE for
        // this property.
        val isDisplayed = repository.submit(propertyId)
        when {
            isDisplayed -> router.openPremise(TAG_DIALOG_NPS_RATE, propertyId)

            // Only reached when no feedback is to be shown. After a 2000 ms wait, the "survey no
            // longer available" dialog is shown and the stored NPS link is cleared, so this branch
            // runs once per link.
            isNpsLink(NpsLinkStorage.link) -> {
                delay(2000L)
                router.showErrorDialog()
                NpsLinkStorage.link = null
            }
        }
    }

    private fun handleDeepLink() {
        if (isNpsLink(deepLink)) {
            NpsLinkStorage.link = deepLink
        }
    }

    /**
     * The three async blocks run at the same time in viewModelScope. A failure in any of them
     * surfaces at its await and is handled by the catch block below.
     */
    private suspend fun resolveAuthState(): String {
        return try {
            val npsAvailable = viewModelScope.async {
                if (featureController.isEnabled()) {
                    authenticationRepository.isNpsAvailable()
                } else {
                    authenticationRepository.isNpsEnabled()
                }
            }
            val property = viewModelScope.async {
                premiseRepository.fetchProfile()
            }
            val clientInfo = viewModelScope.async {
                if (featureController.isEnabled()) {
                    authenticationRepository.fetchClientInfo()
                } else {
                    fetchClientInfo()
                }
            }
            val isNpsAvailable = npsAvailable.await()
            val currentProperty = property.await()
            val currentClientInfo = clientInfo.await()
            // Only NOT_REGISTERED refreshes the push token and fetches the profile on the IO
            // dispatcher; a null clientInfo or any other status skips this step.
            when (currentClientInfo?.status) {
                ClientStatus.NOT_REGISTERED -> {
                    withContext(Dispatchers.IO) {
                        router.refreshPushToken()
                        authenticationRepository.fetchProfile()
                    }
                }

                else -> Unit
            }
            // The first argument is the negation of NPS availability, so an unavailable NPS passes
            // true.
            router.buildDeepLink(
                !isNpsAvailable,
                currentProperty?.id,
                arguments,
                currentClientInfo,
                buildLinkNpsInfo(),
            )
        } catch (e: Exception) {
            // When authorization is required, the user is logged out on IO and a link is built
            // with true and no property or arguments. For any other error the profile is fetched
            // again outside the try, and a failure there reaches setupNavigation's handler.
            when (e.toApiException()) {
                is AuthorizationRequiredException -> {
                    withContext(Dispatchers.IO) {
                        authenticationRepository.logout()
                    }
                    router.buildDeepLink(true, null, null)
                }

                else -> {
                    val property = premiseRepository.fetchProfile()
                    router.buildDeepLink(
                        false,
                        property?.id,
                        arguments,
                    )
                }
            }
        }
    }

    /**
     * Status rule: a non-empty list of registrations gives REGISTERED, an empty list with a stored
     * token gives REGISTRATION_IN_PROGRESS, and an empty list without one gives NOT_REGISTERED. If
     * syncSettings fails, status stays null and the method returns null instead of a ClientInfo.
     */
    private suspend fun fetchClientInfo(): ClientInfo? {
        val savedId = registrationRepository.getStoredToken()
        var status: ClientStatus? = null
        runCatching { premiseRepository.syncSettings() }
            .onSuccess { registrations ->
                status = when {
                    registrations.isNotEmpty() -> ClientStatus.REGISTERED

                    savedId != null -> ClientStatus.REGISTRATION_IN_PROGRESS

                    else -> ClientStatus.NOT_REGISTERED
                }
            }

        return status?.let {
            ClientInfo(it, savedId)
        }
    }

    /**
     * Applies the same status rule as fetchClientInfo, but logs a sync failure and still passes
     * the resulting null status to updateClientStatus. It runs only when featureController is
     * enabled.
     */
    private fun refreshRegistrationStatus(): Job = viewModelScope.launch {
        val savedId = registrationRepository.getStoredToken()
        var status: ClientStatus? = null
        val result = try {
            Result.success(premiseRepository.syncSettings())
        } catch (e: Throwable) {
            // Cancellation is rethrown so that cancelling the job is not turned into a logged
            // failure.
            if (e is CancellationException) {
                throw e
            }
            Result.failure(e)
        }
        result.onSuccess { registrations ->
            status = when {
                registrations.isNotEmpty() -> ClientStatus.REGISTERED

                savedId != null -> ClientStatus.REGISTRATION_IN_PROGRESS

                else -> ClientStatus.NOT_REGISTERED
            }
        }.onFailure { error ->
            Logger.error(error)
        }
        authenticationRepository.updateClientStatus(status)
    }

    fun observeUser() = userRepository.observeUser()

    /**
     * Syncs registrations on IO. A non-empty result shows the default screen. An empty result
     * shows a message, enqueues a logout and switches to the screen state; a sync failure goes to
     * the logging handler.
     */
    fun checkRegistrations() {
        viewModelScope.launch(loggingExceptionHandler) {
            val registrations = withContext(Dispatchers.IO) {
                premiseRepository.syncSettings()
            }
            when {
                registrations.isNotEmpty() -> {
                    navigator.setScreen(router.createDefaultState())
                }

                else -> {
                    navigator.showMessage(UiText.ResIdText(R.string.labelText))
                    logoutUser()
                    navigator.setScreen(router.createScreenState())
                }
            }
        }
    }

    fun logoutUser() {
        logoutController.enqueueLogout()
    }

    fun logMainContainerAnalytics() {
        mainContainerAnalytics.onUseVpnClick()
    }

    /**
     * isLoading is set true around the premium refresh. If the refresh throws, the second update
     * is skipped and stateExceptionHandler resets isLoading and stores the error.
     */
    fun refreshUser(): Job = viewModelScope.launch(stateExceptionHandler) {
        if (!npsEnabled) {
            return@launch
        }
        mutableState.update { state -> state.copy(isLoading = true) }
        userRepository.refreshPremiumState()
        mutableState.update { state -> state.copy(isLoading = false) }
    }

    companion object {
        /**
         * The same tag is observed in checkNpsDialogTag and passed to openPremise, linking dialog
         * events to this view model.
         */
        private const val TAG_DIALOG_NPS_RATE = "MainViewModel:tag_dialog_nps_rate"
    }
}
