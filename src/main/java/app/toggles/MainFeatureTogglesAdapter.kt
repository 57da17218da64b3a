/*
 * Gathers nine feature toggles and the build configuration behind the single MainFeatureToggles
 * interface. Every property is a getter that forwards to one source on each read, so no value is
 * cached and no flags are combined here. Several of these toggle types are also wrapped by
 * PremiumFeatureTogglesAdapter and WebBonusServicesToggleAdapter.
 */
package app.toggles

import app.buildconfig.BuildConfigsProvider
import app.featuretoggles.PremiumFeatureToggle2
import app.featuretoggles.CareBannerFeatureToggle
import app.featuretoggles.NewIntercomFeatureToggle
import app.featuretoggles.DebtStubFeatureToggle
import app.featuretoggles.BonusStubFeatureToggle
import app.featuretoggles.ComfortMainRedesignV2FeatureToggle
import app.featuretoggles.ServicesAndOffersNewFeatureToggle
import app.featuretoggles.WebBonusFeatureToggle
import app.featuretoggles.AcceptanceCheckListFeatureToggle
import app.mainscreen.MainFeatureToggles

class MainFeatureTogglesAdapter(
    private val buildConfigs: BuildConfigsProvider,
    private val premiumV70Toggle: PremiumFeatureToggle2,
    private val careBannerToggle: CareBannerFeatureToggle,
    private val newIntercomToggle: NewIntercomFeatureToggle,
    private val debtStubToggle: DebtStubFeatureToggle,
    private val bonusStubToggle: BonusStubFeatureToggle,
    private val comfortMainRedesignV2Toggle: ComfortMainRedesignV2FeatureToggle,
    private val servicesAndOffersToggle: ServicesAndOffersNewFeatureToggle,
    private val webBonusToggle: WebBonusFeatureToggle,
    private val acceptanceCheckListToggle: AcceptanceCheckListFeatureToggle
) : MainFeatureToggles {

    override val isPremiumV70Enabled: Boolean
        get() = premiumV70Toggle.isEnabled

    override val isCareBannerEnabled: Boolean
        get() = careBannerToggle.isEnabled

    override val isNewIntercomEnabled: Boolean
        get() = newIntercomToggle.isEnabled

    override val isDebtStubEnabled: Boolean
        get() = debtStubToggle.isEnabled

    override val isBonusStubEnabled: Boolean
        get() = bonusStubToggle.isEnabled

    override val isComfortMainRedesignV2Enabled: Boolean
        get() = comfortMainRedesignV2Toggle.isEnabled

    override val isServicesAndOffersEnabled: Boolean
        get() = servicesAndOffersToggle.isEnabled

    override val isWebBonusEnabled: Boolean
        get() = webBonusToggle.isEnabled

    /**
     * Comes from the build configuration, not from any feature toggle, so switching features on or
     * off does not change it.
     */
    override val isNotProductionBuild: Boolean
        get() = buildConfigs.isNotProductionBuild

    override val isNotProductionFeatureEnabled: Boolean
        get() = buildConfigs.isNotProductionBuild

    override val isAcceptanceCheckListEnabled: Boolean
        get() = acceptanceCheckListToggle.isEnabled

}
