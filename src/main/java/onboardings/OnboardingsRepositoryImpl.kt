package onboardings

import com.beldevia.data.model.domain.onboardings.GlobalNavigationAddedPages
import com.beldevia.data.model.domain.onboardings.Onboarding
import com.beldevia.data.model.domain.onboardings.OnboardingPage
import com.beldevia.data.model.domain.onboardings.launchScreenAddedPages
import com.beldevia.data.model.domain.onboardings.loyaltyScreenAddedPages
import com.beldevia.data.model.domain.onboardings.loyaltyScreenAddedPagesV2
import com.beldevia.data.model.domain.onboardings.premiumGlobalNavigationAddedPages
import com.beldevia.data.model.domain.onboardings.premiumLoyaltyScreenAddedPages
import com.beldevia.data.model.domain.onboardings.premiumLoyaltyScreenAddedPagesV2
import data.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import onboarding3.OnboardingStorage

/**
 * Reads the confirmations kept by [OnboardingStorage]; an onboarding counts as shown and completed
 * once it is confirmed there. The pages are the app's local ones, in the premium variant for a
 * premium user.
 */
class OnboardingsRepositoryImpl(
    private val onboardingStorage: OnboardingStorage,
    private val userRepository: UserRepository,
) : OnboardingsRepository {

    override suspend fun isShown(onboarding: Onboarding): Boolean = isConfirmed(onboarding)

    override suspend fun isCompleted(onboarding: Onboarding): Boolean = isConfirmed(onboarding)

    override suspend fun isConfirmed(onboarding: Onboarding): Boolean = withContext(Dispatchers.IO) {
        onboardingStorage.isConfirmed(onboarding)
    }

    override suspend fun loadPages(
        onboarding: Onboarding,
        isPremiumV2Enabled: Boolean,
        isComfortV2Enabled: Boolean,
    ): List<OnboardingPage> {
        val isPremium = userRepository.isPremium()
        return when (onboarding) {
            Onboarding.LAUNCHED_SCREEN_ADDED -> launchScreenAddedPages
            Onboarding.LOYALTY_SCREEN_ADDED -> when {
                isPremium && isPremiumV2Enabled -> premiumLoyaltyScreenAddedPagesV2
                isPremium -> premiumLoyaltyScreenAddedPages
                isComfortV2Enabled -> loyaltyScreenAddedPagesV2
                else -> loyaltyScreenAddedPages
            }
            Onboarding.GLOBAL_NAVIGATION_ADDED ->
                if (isPremium) premiumGlobalNavigationAddedPages else GlobalNavigationAddedPages
        }
    }

    override suspend fun markCompleted(onboarding: Onboarding) = withContext(Dispatchers.IO) {
        onboardingStorage.confirm(onboarding)
    }
}
