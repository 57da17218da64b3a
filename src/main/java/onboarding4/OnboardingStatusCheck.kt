package onboarding4

/**
 * Tells whether the global navigation onboarding still has to be shown (implemented by
 * [OnboardingStatusChecker]).
 */
interface OnboardingStatusCheck {
    suspend fun shouldShowGlobalNavigationOnboarding(): Boolean
}
