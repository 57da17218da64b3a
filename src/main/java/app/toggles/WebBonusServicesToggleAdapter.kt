/*
 * Combines the web bonus and new services-and-offers toggles with the build's non-production flag
 * behind WebBonusServicesToggle. Each of the three properties forwards one source on every read,
 * and no combining happens here.
 */
package app.toggles

import app.buildconfig.BuildConfigsProvider
import app.featuretoggles.WebBonusFeatureToggle
import app.featuretoggles.ServicesAndOffersNewFeatureToggle
import app.webbonusservices.WebBonusServicesToggle

class WebBonusServicesToggleAdapter(

    private val buildConfigs: BuildConfigsProvider,

    private val webBonusToggle: WebBonusFeatureToggle,

    private val servicesAndOffersToggle: ServicesAndOffersNewFeatureToggle,

    ) : WebBonusServicesToggle {

    override val isWebBonusEnabled: Boolean
        get() = webBonusToggle.isEnabled

    override val isServicesAndOffersEnabled: Boolean
        get() = servicesAndOffersToggle.isEnabled

    /**
     * Read from the build configuration, so it does not follow either feature toggle.
     */
    override val isNotProductionBuild: Boolean
        get() = buildConfigs.isNotProductionBuild
}
