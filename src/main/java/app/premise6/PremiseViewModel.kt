/*
 * Loads the user's properties from the account repository and exposes them as a StateFlow of
 * ViewState, starting a load in init alongside a user refresh. Choosing an item maps its UI id
 * back to the cached Property, and the selection is then passed to the router and repositories. On
 * a first visit, a congratulation screen is shown instead of selecting a property. Errors from
 * loading go to ErrorCoroutineHandler: an authorization error starts confirmPremises, and any
 * other error is shown either as an Error state or as a retry dialog, depending on the feature
 * flag.
 */
package app.premise6

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.repository.AccountRepository
import app.errors.ErrorMapper
import app.notification2.UiText
import app.notifications.NotificationsRepository
import navigation4.RootNavigator
import navigation4.postError
import app.premises2.JalreVoUiConfig
import app.premises2.PremisesUi
import app.premises2.ViewState
import app.properties.ClosingScreen
import app.properties.PropertyEditor
import app.resources.PremiseResources
import app.uikit.ComposeIconContainer
import app.config.features.PremisesRefreshFeature
import auth.AuthRepository
import com.beldevia.data.model.domain.Property
import com.beldevia.data.model.domain.authentication.RegistrationType
import com.beldevia.datacore.errorhandling.AuthorizationRequiredException
import data.user.UserRepository
import logging.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PremiseViewModel(
    private val isNewUser: Boolean,
    private val checkFirstVisit: Boolean,
    private val source: String?,
    private val router: PropertyEditor,
    private val premiseRepository: AccountRepository,
    private val authRepository: AuthRepository,
    private val notificationsRepository: NotificationsRepository,
    private val navigator: RootNavigator,
    private val errorHandler: ErrorMapper,
    private val userRepository: UserRepository,
    private val featuresController: PremisesRefreshFeature,
) : ViewModel() {

    /**
     * buildInitialState reads constructor properties only, so it can run during field
     * initialisation.
     */
    private val initialState = ViewState.Loading(buildInitialState())
    private val errorCoroutineHandler = ErrorCoroutineHandler()
    private val loggingCoroutineHandler = LoggingCoroutineHandler()
    private val mutableState = MutableStateFlow<ViewState>(initialState)
    val uiState = mutableState.asStateFlow()
    /**
     * Cached domain list that choosePremise searches by id; it stays empty until the first load
     * finishes.
     */
    private var premises: List<Property> = emptyList()
    private var loadPremisesJob: Job? = null
    private var confirmJob: Job? = null
    private var selectJob: Job? = null

    /**
     * Runs after the fields above are set, so mutableState and both handlers exist when the first
     * load launches.
     */
    init {
        loadPremises()
        prefetchUser()
    }

    private fun loadPremises() {
        // Cancelling the previous load stops a refresh, reset or retry from racing an older load
        // that could overwrite the state with stale data.
        loadPremisesJob?.cancel()
        loadPremisesJob = viewModelScope.launch(errorCoroutineHandler) {
            val premises = premiseRepository.syncSettings()
            val firstVisitData = if (checkFirstVisit) authRepository.firstVisitData() else null
            // The property is passed only when exactly one exists. With one premise, closing the
            // congratulation screen selects it; with two, the close action does nothing.
            if (firstVisitData?.isFirstVisit == true) {
                val property = premises.takeIf { premises.size == 1 }?.first()
                navigateCongratulations(firstVisitData.registrationType, property)
            } else {
                // Auto-selection happens only when checkFirstVisit is set and the visit is not a
                // first visit.
                if (checkFirstVisit && premises.size == 1) {
                    selectPremise(premises.first())
                }
            }
            // The cache is filled only after navigation or selection has been started; a failing
            // sync never reaches this line, so the previous list stays.
            this@PremiseViewModel.premises = premises
            val items = premises.map { it.toUiModel() }
            mutableState.update { currentState ->
                val currentConfig = (currentState as? ViewState.Content)?.config ?: buildInitialState()
                ViewState.Content(currentConfig, false, items)
            }
        }
    }

    private fun prefetchUser() = viewModelScope.launch(loggingCoroutineHandler) {
        userRepository.refreshUser()
    }

    fun refreshPremises() {
        // Only Content and Error carry a refresh flag, so a Loading state passes through
        // unchanged.
        mutableState.update { state ->
            when (state) {
                is ViewState.Content -> state.copy(isRefreshing = true)
                is ViewState.Error -> state.copy(isRefreshing = true)
                else -> state
            }
        }
        loadPremises()
    }

    fun resetState() {
        mutableState.value = ViewState.Loading(buildInitialState())
        loadPremises()
    }

    fun choosePremise(premise: PremisesUi) {
        selectJob?.cancel()
        // An unknown id throws here, and loggingCoroutineHandler catches it and posts it through
        // the navigator.
        selectJob = viewModelScope.launch(Dispatchers.Main + loggingCoroutineHandler) {
            val property = premises.find {
                it.id == premise.id
            } ?: throw IllegalArgumentException("${this::class.java} premise not found")
            selectPremise(property)
        }
    }

    fun goBack() {
        navigator.resetNavigation()
    }

    private fun selectPremise(property: Property) {
        // This coroutine is a direct child of viewModelScope, not of selectJob, so cancelling
        // selectJob does not stop it. router.update below runs at once in the caller, without
        // waiting for these steps.
        viewModelScope.launch(Dispatchers.IO) {
            notificationsRepository.resetNotifications()
            premiseRepository.updateProperty(property)
            router.add(property)
        }
        router.update(property, source)
    }

    /**
     * Called only for an authorization error. It shows Loading, runs router.load and fetchProfile
     * on IO, and calls router.reset only if both succeed.
     */
    private fun confirmPremises() {
        confirmJob?.cancel()
        confirmJob = viewModelScope.launch {
            mutableState.value = ViewState.Loading(buildInitialState())
            try {
                withContext(Dispatchers.IO) {
                    router.load()
                    authRepository.fetchProfile()
                }
            } catch (e: Throwable) {
                // Rethrowing cancellation means a cancelled confirmJob is not reported as an Error
                // state.
                if (e is CancellationException) throw e
                mutableState.value = ViewState.Error(buildInitialState(), isRefreshing = false, cause = e)
                Logger.logError(e)
                return@launch
            }
            router.reset()
        }
    }

    private fun navigateCongratulations(registrationType: RegistrationType, mainProperty: Property?) {
        val action = if (mainProperty != null) { { selectPremise(mainProperty) } } else {{ }}

        // Only OWNER and BY_OWNER have a congratulation screen; any other type is logged and
        // causes no navigation.
        val congratulationId = when (registrationType) {
            RegistrationType.OWNER -> PremiseResources.ownerCongratulation
            RegistrationType.BY_OWNER -> PremiseResources.byOwnerCongratulation
            else -> {
                val msg = "${PremiseViewModel::class.java}: $registrationType have not congratulation screen"
                Logger.log(msg)
                null
            }
        }
        congratulationId?.let { navigator.setScreen(ClosingScreen(congratulationId, action)) }
    }

    private fun Property.toUiModel(): PremisesUi {
        return PremisesUi(
            id = id,
            address = address,
            name = customName ?: buildingShortName,
            selected = isSelected,
            icon = ComposeIconContainer.UrlContainer(propertyType.image),
        )
    }

    /**
     * A new config is built on each call, so the feature flag is read again every time.
     */
    private fun buildInitialState(): JalreVoUiConfig {
        return JalreVoUiConfig(isNewUser, featuresController.isEnabled())
    }

    /**
     * Keyed as a CoroutineExceptionHandler, so loadPremises hands it exceptions that its coroutine
     * does not catch.
     */
    private inner class ErrorCoroutineHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val error = errorHandler.map(exception)
            // The mapped error decides the branch. The Error state stores the raw exception, while
            // the retry dialog receives the mapped one.
            if (error is AuthorizationRequiredException) {
                navigator.showMessage(UiText.ResIdText(PremiseResources.authorizationRequiredMessage))
                confirmPremises()
            } else {
                // With the flag enabled, the screen is replaced by an Error state. With it
                // disabled, the current list stays, the spinner is cleared, and choosing retry
                // runs loadPremises again.
                if (featuresController.isEnabled()) {
                    mutableState.value = ViewState.Error(buildInitialState(), isRefreshing = false, cause = exception)
                } else {
                    mutableState.update { state ->
                        when (state) {
                            is ViewState.Content -> state.copy(isRefreshing = false)
                            is ViewState.Error -> state.copy(isRefreshing = false)
                            else -> state
                        }
                    }
                    navigator.showRetryDialog(exception = error) { loadPremises() }
                }
            }
        }
    }

    private inner class LoggingCoroutineHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * Only reports the error; the state is not changed.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }
}
