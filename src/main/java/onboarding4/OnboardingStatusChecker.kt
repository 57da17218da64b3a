/*
 * Reports that the global-navigation onboarding should be shown until the repository records it as
 * completed.
 */
package onboarding4

import com.beldevia.data.model.domain.onboardings.Onboarding
import onboardings.OnboardingsRepository

class OnboardingStatusChecker(
    private val onboardingsRepository: OnboardingsRepository
) : OnboardingStatusCheck {

    override suspend fun shouldShowGlobalNavigationOnboarding() =
        !onboardingsRepository.isCompleted(Onboarding.GLOBAL_NAVIGATION_ADDED)

}
