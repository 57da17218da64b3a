package onboardings

import com.beldevia.data.model.domain.onboardings.Onboarding
import com.beldevia.data.model.domain.onboardings.OnboardingPage

/**
 * Whether an onboarding has already been gone through (confirmed) on this device, and its pages.
 */
interface OnboardingsRepository {
    suspend fun isShown(onboarding: Onboarding): Boolean

    suspend fun isCompleted(onboarding: Onboarding): Boolean

    suspend fun isConfirmed(onboarding: Onboarding): Boolean

    /** The pages of [onboarding] for the signed-in user's tier (premium or comfort). */
    suspend fun loadPages(
        onboarding: Onboarding,
        isPremiumV2Enabled: Boolean,
        isComfortV2Enabled: Boolean,
    ): List<OnboardingPage>

    /** Stores [onboarding] as confirmed. */
    suspend fun markCompleted(onboarding: Onboarding)
}
