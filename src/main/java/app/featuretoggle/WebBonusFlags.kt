package app.featuretoggle

import app.config.features.PartnerBonusWebFlag
import app.config2.ConfigsProvider
import app.capabilities.Capabilities

/**
 * Mixes a remote toggle with a build check.
 */
internal class WebBonusFlags(
    private val buildConfigsProvider: ConfigsProvider,
    private val webBonusFeatureToggle: PartnerBonusWebFlag,
) : Capabilities {

    override fun canRetry(): Boolean = webBonusFeatureToggle.isEnabled()

    /**
     * True on every build except production, whatever the web bonus toggle says.
     */
    override fun canSkip(): Boolean {
        val isProd = buildConfigsProvider.isProduction()
        return !isProd
    }
}
