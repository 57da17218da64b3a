package features

/**
 * Feature switches the main pager reads when it starts (MainNavigationViewModel).
 */
interface FeaturesController {
    fun isPropertyFlowEnabled(): Boolean

    fun isNavigationOnboardingEnabled(): Boolean

    fun isRefreshEnabled(): Boolean
}
