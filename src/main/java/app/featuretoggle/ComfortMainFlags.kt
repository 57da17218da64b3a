/*
 * Maps the main page's feature queries onto seven feature toggles and the build configuration.
 * Every member reads its source on each call, so nothing is cached and results follow the toggles
 * at runtime. isComfortMainRedesignEnabled and isCamerasAccidentEnabled both read the same
 * redesign toggle. isNotProdBuild and isNotProdBuildFlag both come from the same production check.
 */
package app.featuretoggle

import app.config.features.CareBannerFlag
import app.config.features.IntercomBannerRedesignFlag
import app.config.features.LoyaltyBannerPreOfferFlag
import app.config.features.PartnerBonusWebFlag
import app.config.features.PaymentsPlaceholderBannerFlag
import app.config.features.PremiumMainV70Feature
import app.config.features.RedesignMainV2Flag
import app.config2.ConfigsProvider
import mainpage.MainPageFeaturesController

internal class ComfortMainFlags(
    private val buildConfigsProvider: ConfigsProvider,
    private val premiumV70FeatureToggle: PremiumMainV70Feature,
    private val careBannerFeatureToggle: CareBannerFlag,
    private val newIntercomFeatureToggle: IntercomBannerRedesignFlag,
    private val debtStubFeatureToggle: PaymentsPlaceholderBannerFlag,
    private val bonusStubFeatureToggle: LoyaltyBannerPreOfferFlag,
    private val comfortMainRedesignV2FeatureToggle: RedesignMainV2Flag,
    private val webBonusFeatureToggle: PartnerBonusWebFlag,
) : MainPageFeaturesController {

    override val isWebBonusEnabled: Boolean
        get() = webBonusFeatureToggle.isEnabled()

    /**
     * True on any build that the provider does not report as production; isNotProdBuildFlag below
     * computes the identical value.
     */
    override val isNotProdBuild: Boolean
        get() {
            val isProd = buildConfigsProvider.isProduction()
            return !isProd
        }

    override val isComfortMainRedesignEnabled: Boolean
        get() = comfortMainRedesignV2FeatureToggle.isEnabled()

    override val isCareBannerEnabled: Boolean
        get() = careBannerFeatureToggle.isEnabled()

    override val isBonusStubEnabled: Boolean
        get() = bonusStubFeatureToggle.isEnabled()

    /**
     * Same computation as isNotProdBuild: a production build yields false and any other build
     * yields true.
     */
    override val isNotProdBuildFlag: Boolean
        get() {
            val isProd = buildConfigsProvider.isProduction()
            return !isProd
        }

    override val isPremiumV70Enabled: Boolean
        get() = premiumV70FeatureToggle.isEnabled()

    override val isDebtStubEnabled: Boolean
        get() = debtStubFeatureToggle.isEnabled()

    /**
     * Declared as a function rather than a property, but like the properties it queries the toggle
     * on every call.
     */
    override fun isNewIntercomEnabled(): Boolean = newIntercomFeatureToggle.isEnabled()

    /**
     * The cameras and accident tiles belong to the main page's redesign (V2), like the premise
     * section: the tree has no flag of their own.
     */
    override fun isCamerasAccidentEnabled(): Boolean = comfortMainRedesignV2FeatureToggle.isEnabled()
}
