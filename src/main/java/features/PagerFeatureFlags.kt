package features

import app.config.features.CachedStartupFlag
import app.config.features.PremisesRefreshFeature
import config.GlobalNavigationOnboardingFlag

/**
 * The main pager's switches read from the feature flags on every call: with cached startup the
 * pager follows the active property kept on the device instead of loading its premise.
 */
internal class PagerFeatureFlags(
    private val cachedStartupFlag: CachedStartupFlag,
    private val navigationOnboardingFlag: GlobalNavigationOnboardingFlag,
    private val premisesRefreshFeature: PremisesRefreshFeature,
) : FeaturesController {

    override fun isPropertyFlowEnabled(): Boolean = cachedStartupFlag.isEnabled()

    override fun isNavigationOnboardingEnabled(): Boolean = navigationOnboardingFlag.isEnabled()

    override fun isRefreshEnabled(): Boolean = premisesRefreshFeature.isEnabled()
}
