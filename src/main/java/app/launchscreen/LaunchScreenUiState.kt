/*
 * Immutable launch screen state: an optional error plus onboarding status.
 */
package app.launchscreen

import com.beldevia.data.model.domain.onboardings.OnboardingState

data class LaunchScreenUiState(
    val error: Throwable?,
    val onboardingState: OnboardingState,
)
