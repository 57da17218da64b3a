/*
 * Gathers nine feature toggles behind the PremiumFeatureToggles interface. Each property forwards
 * the current isEnabled of exactly one injected toggle on every access, with no caching and no
 * combining of flags. Unlike MainFeatureTogglesAdapter it takes no build configuration, so none of
 * its values depend on the build type.
 */
package app.toggles

import app.featuretoggles.CydeRiaV2FeatureToggle
import app.featuretoggles.EmergenciesFeatureToggle
import app.featuretoggles.PremiumPremiseTagsFeatureToggle
import app.featuretoggles.TelteRiaFeatureToggle
import app.featuretoggles.BonusBannerStubFeatureToggle
import app.featuretoggles.WebBonusFeatureToggle
import app.featuretoggles.PremiumFeatureToggle2
import app.featuretoggles.ServicesAndOffersNewFeatureToggle
import app.featuretoggles.AcceptanceCheckListFeatureToggle
import app.premium.PremiumFeatureToggles

class PremiumFeatureTogglesAdapter(
    private val cydeRiaV2Toggle: CydeRiaV2FeatureToggle,
    private val emergenciesToggle: EmergenciesFeatureToggle,
    private val premiumPremiseTagsToggle: PremiumPremiseTagsFeatureToggle,
    private val telteRiaToggle: TelteRiaFeatureToggle,
    private val bonusBannerStubPremiumToggle: BonusBannerStubFeatureToggle,
    private val webBonusToggle: WebBonusFeatureToggle,
    private val premiumV70Toggle: PremiumFeatureToggle2,
    private val servicesAndOffersToggle: ServicesAndOffersNewFeatureToggle,
    private val acceptanceCheckListToggle: AcceptanceCheckListFeatureToggle,
) : PremiumFeatureToggles {

    override val isCydeRiaV2Enabled: Boolean
        get() = cydeRiaV2Toggle.isEnabled

    override val isTelteRiaEnabled: Boolean
        get() = telteRiaToggle.isEnabled

    override val isPremiumV70Enabled: Boolean
        get() = premiumV70Toggle.isEnabled

    override val isPremiumPremiseTagsEnabled: Boolean
        get() = premiumPremiseTagsToggle.isEnabled

    override val isEmergenciesEnabled: Boolean
        get() = emergenciesToggle.isEnabled

    override val isBonusBannerStubPremiumEnabled: Boolean
        get() = bonusBannerStubPremiumToggle.isEnabled

    override val isWebBonusEnabled: Boolean
        get() = webBonusToggle.isEnabled

    override val isServicesAndOffersEnabled: Boolean
        get() = servicesAndOffersToggle.isEnabled

    override val isAcceptanceCheckListEnabled: Boolean
        get() = acceptanceCheckListToggle.isEnabled

}
