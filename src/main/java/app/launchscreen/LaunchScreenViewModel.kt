/*
 * Drives the launch screen. On creation it asks the repository whether the launch onboarding was
 * shown and publishes the result through a StateFlow, while user actions are passed to the router.
 * The state starts as confirmed and is replaced once loading finishes. Any coroutine failure is
 * posted to the navigator and stored as the state's error. Completing marks the onboarding
 * confirmed before asking the router to finish it.
 */
package app.launchscreen

import banner.BannerListener
import routing.LaunchRouter
import onboardings.OnboardingsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.model.domain.onboardings.Onboarding
import com.beldevia.data.model.domain.onboardings.OnboardingState
import com.beldevia.data.model.mappers.toState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator

class LaunchScreenViewModel(
    private val onboardingsRepository: OnboardingsRepository,
    private val router: LaunchRouter,
    private val navigator: RootNavigator,
    private val tracker: BannerListener?
) : ViewModel() {

    companion object {
        private val LAUNCHED_ONBOARDING = Onboarding.LAUNCHED_SCREEN_ADDED
    }

    /**
     * Both launched coroutines share this handler. A failure is reported to the navigator and kept
     * in the state, and a later successful state update clears it.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.postError(throwable)
        setError(throwable)
    }

    private val _uiState: MutableStateFlow<LaunchScreenUiState> = MutableStateFlow(initialState())
    val uiState: StateFlow<LaunchScreenUiState> = _uiState.asStateFlow()

    init {
        launchLoad()
    }

    fun onContinue() {
        router.openNext()
    }

    fun onOpenWebsite() {
        tracker?.onBannerClick()
        router.openWebsite("https://developer.example/projects/?utm_source=app_developer&utm_medium=app&utm_campaign=app_welcome_2024")
    }

    /**
     * The confirmed state is set first, so it stays visible even if finishOnboarding then throws
     * and the handler records the error.
     */
    fun completeLaunch() = viewModelScope.launch(coroutineExceptionHandler) {
        val onboardingState = LAUNCHED_ONBOARDING.toState(isConfirmed = true)
        setOnboardingState(onboardingState)
        router.finishOnboarding(LAUNCHED_ONBOARDING)
    }

    private fun launchLoad() = viewModelScope.launch(coroutineExceptionHandler) {
        val onboardingState = loadOnboardingState(LAUNCHED_ONBOARDING)
        setOnboardingState(onboardingState)
    }

    /**
     * Starts as confirmed; launchLoad may replace this with an unconfirmed state once the
     * repository answers.
     */
    private fun initialState() = LaunchScreenUiState(
        error = null,
        onboardingState = LAUNCHED_ONBOARDING.toState(isConfirmed = true)
    )

    private fun setError(throwable: Throwable) = _uiState.update { state ->
        state.copy(error = throwable)
    }

    private suspend fun loadOnboardingState(onboarding: Onboarding): OnboardingState {
        val isShown = onboardingsRepository.isShown(onboarding)
        return onboarding.toState(isShown)
    }

    /**
     * Clears any earlier error whenever a new onboarding state arrives.
     */
    private fun setOnboardingState(onboardingState: OnboardingState) = _uiState.update {
        it.copy(
            error = null,
            onboardingState = onboardingState
        )
    }
}
