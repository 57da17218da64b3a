/*
 * Adapts six feature toggles to PremiumFeatures, one member per toggle, and each member reads its
 * toggle on every access with no caching. The web bonus toggle has the same type ComfortMainFlags
 * uses, and the premium pre-offer banner toggle has the same type as BonusBannerFlag's.
 */
package app.featuretoggle

import app.config.features.TelteRiaFeature
import app.config.features.EmergenciesOutagesBannerFlag
import app.config.features.PartnerBonusWebFlag
import app.config.features.PremiumLoyaltyBannerPreOfferFlag
import app.config.features.PremiumMainV2Flag
import app.config.features.PremiumTagsFeature
import premium.PremiumFeatures

internal class PremiumFlags(
    private val cydeRiaV2FeatureToggle: PremiumMainV2Flag,
    private val emergenciesFeatureToggle: EmergenciesOutagesBannerFlag,
    private val premiumPremiseTagsFeatureToggle: PremiumTagsFeature,
    private val telteRiaFeatureToggle: TelteRiaFeature,
    private val bonusBannerStubPremiumFeatureToggle: PremiumLoyaltyBannerPreOfferFlag,
    private val webBonusFeatureToggle: PartnerBonusWebFlag,
) : PremiumFeatures {

    override val isWebBonusEnabled: Boolean
        get() = webBonusFeatureToggle.isEnabled()

    override val isEmergenciesEnabled: Boolean
        get() = emergenciesFeatureToggle.isEnabled()

    override val isBonusBannerStubPremiumEnabled: Boolean
        get() = bonusBannerStubPremiumFeatureToggle.isEnabled()

    /**
     * Unlike its siblings this is a function, not a property, yet it behaves the same: a live read
     * of the toggle.
     */
    override fun isTelteRiaEnabled(): Boolean = telteRiaFeatureToggle.isEnabled()

    override val isPremiumPremiseTagsEnabled: Boolean
        get() = premiumPremiseTagsFeatureToggle.isEnabled()

    override val isCydeRiaV2Enabled: Boolean
        get() = cydeRiaV2FeatureToggle.isEnabled()
}
