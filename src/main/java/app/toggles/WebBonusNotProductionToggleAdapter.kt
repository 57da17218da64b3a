/*
 * Adapts the web bonus toggle and the build configuration to the generic FlagChecker, giving two
 * independent answers.
 */
package app.toggles

import app.buildconfig.BuildConfigsProvider
import app.featuretoggles.WebBonusFeatureToggle
import app.flags.FlagChecker

class WebBonusNotProductionToggleAdapter(

    private val buildConfigs: BuildConfigsProvider,

    private val webBonusToggle: WebBonusFeatureToggle

) : FlagChecker {

    override val isEnabled: Boolean
        get() = webBonusToggle.isEnabled

    /**
     * True only on builds not reported as non-production, since it is the negation of
     * isNotProductionBuild. The web bonus toggle does not affect it.
     */
    override val isVisible: Boolean
        get() = !buildConfigs.isNotProductionBuild
}
