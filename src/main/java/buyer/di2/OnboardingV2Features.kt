package buyer.di2

/**
 * Whether the loyalty onboarding shows its V2 pages, for premium and for comfort users
 * (implemented by app.featuretoggle.OnboardingV2Flags).
 */
interface OnboardingV2Features {
    val isPremiumOnboardingV2Enabled: Boolean

    val isComfortOnboardingV2Enabled: Boolean
}
