package app.payment3

/**
 * Navigation of this feature; app.navigation2.LoyaltyOnboardingNavigator implements it.
 */
interface LoyaltyOnboardingRouter {
    fun openLoyaltyOnboarding(tag: String)
}
