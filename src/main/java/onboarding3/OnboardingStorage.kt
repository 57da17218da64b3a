package onboarding3

import com.beldevia.data.model.domain.onboardings.Onboarding

/**
 * Keeps which onboardings the user has confirmed (implemented by [SharedPrefsOnboardingStorage]).
 */
interface OnboardingStorage {
    fun isConfirmed(onboarding: Onboarding): Boolean

    fun confirm(onboarding: Onboarding)
}
