package app.featuretoggle

import app.config.features.PartnerBonusWebFlag
import app.config2.ConfigsProvider
import app.capabilities.Capabilities
import featureflags.Interactor
import features.FeatureToggles

/**
 * Mixes a remote toggle with a build check.
 */
internal class WebBonusFlags(
    private val buildConfigsProvider: ConfigsProvider,
    private val webBonusFeatureToggle: PartnerBonusWebFlag,
) : Capabilities, Interactor, FeatureToggles {

    override fun canRetry(): Boolean = webBonusFeatureToggle.isEnabled()

    /**
     * True on every build except production, whatever the web bonus toggle says.
     */
    override fun canSkip(): Boolean {
        val isProd = buildConfigsProvider.isProduction()
        return !isProd
    }

    // The service search and a category's services ask for the same two flags as the services tab.
    override fun featuresEnabled(): Boolean = canSkip()

    override fun blackListEnabled(): Boolean = canRetry()

    override fun isEnabled(): Boolean = canSkip()
}
