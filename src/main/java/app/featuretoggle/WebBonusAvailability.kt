/*
 * Reports web bonus availability: enablement comes from the partner flag, and visibility comes
 * from the build type.
 */
package app.featuretoggle

import app.config.features.PartnerBonusWebFlag
import app.config2.ConfigsProvider
import app.webbonus.Interactor

class WebBonusAvailability(
    private val buildConfigsProvider: ConfigsProvider,
    private val webBonusFeatureToggle: PartnerBonusWebFlag
) : Interactor {
    override fun isEnabled(): Boolean =
        webBonusFeatureToggle.isEnabled()

    /**
     * Hidden in non-release builds, shown only in release builds.
     */
    override fun isHidden(): Boolean =
        !buildConfigsProvider.isRelease()
}
