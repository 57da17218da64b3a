/*
 * Exposes the new services-and-offers toggle together with the build's non-production status as
 * ServicesAndOffersNotProductionToggle. The two properties come from different sources and are
 * forwarded separately on each read. No rule joining them is applied here.
 */
package app.toggles

import app.buildconfig.BuildConfigsProvider
import app.featuretoggles.WebBonusFeatureToggle
import app.featuretoggles.ServicesAndOffersNewFeatureToggle
import app.servicesandoffers.ServicesAndOffersNotProductionToggle

class ServicesAndOffersNotProductionToggleAdapter(
    private val buildConfigs: BuildConfigsProvider,

    private val webBonusToggle: WebBonusFeatureToggle,

    private val servicesAndOffersToggle: ServicesAndOffersNewFeatureToggle
) : ServicesAndOffersNotProductionToggle {

    override val isServicesAndOffersEnabled: Boolean
        get() = servicesAndOffersToggle.isEnabled

    override val isNotProductionBuild: Boolean
        get() = buildConfigs.isNotProductionBuild
}
