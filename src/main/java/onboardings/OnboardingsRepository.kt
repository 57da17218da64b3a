package onboardings

import com.beldevia.data.model.domain.onboardings.Onboarding

/**
 * Whether an onboarding has already been gone through (confirmed) on this device.
 */
interface OnboardingsRepository {
    suspend fun isShown(onboarding: Onboarding): Boolean

    suspend fun isCompleted(onboarding: Onboarding): Boolean

    suspend fun isConfirmed(onboarding: Onboarding): Boolean
}
