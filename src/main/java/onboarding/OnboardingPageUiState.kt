/*
 * Immutable snapshot of which onboarding page is shown out of the loaded pages.
 */
package onboarding

import com.beldevia.data.model.domain.onboardings.Onboarding
import com.beldevia.data.model.domain.onboardings.OnboardingPage

data class OnboardingPageUiState(
	val currentPageIndex: Int,
	val totalPages: Int,
	val onboarding: Onboarding,
	val pages: List<OnboardingPage>
)
