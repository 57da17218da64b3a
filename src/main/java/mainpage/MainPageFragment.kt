/*
 * Hosts the main page as a Compose screen inside a fragment that owns a Koin fragment scope.
 * BindUi provides that scope to the composition, so the PremiseSelectViewModel is resolved against
 * it. MainPageUi receives that view model, the banner flag and a ServiceScreen injected with this
 * fragment as its parameter. The banner flag travels through the arguments bundle written by
 * newInstance. When the view is created, the fragment also runs the battery-optimization check.
 */
package mainpage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.Fragment
import org.koin.compose.LocalKoinScope
import app.ids.withArguments
import app.mainpage.composition.MainPageUi
import app.uikit.BaseComposeFragment
import feature.payments.ServiceScreen
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class MainPageFragment :
    BaseComposeFragment(),
    AndroidScopeComponent {
    /**
     * Read lazily from the arguments. Missing arguments, a missing key or a non-Boolean value all
     * give false.
     */
    private val norbeRexBanner by lazy { arguments?.get(BUNDLE_PREMISE_SELLING_BANNER) as? Boolean ?: false }
    /**
     * Lazy, so resolved on first access; createParams passes this fragment as the definition's
     * parameter.
     */
    private val mainComponent: ServiceScreen by inject(parameters = ::createParams)

    override val scope: Scope by fragmentScope()

    @Composable
    override fun BindUi() {
        CompositionLocalProvider(LocalKoinScope provides scope) {
            // The parameters lambda hands the view model the deep link taken from the activity
            // intent.
            val viewModel = koinViewModel<PremiseSelectViewModel>(parameters = { consumeDeepLink() })
            MainPageUi(norbeRexBanner, viewModel, mainComponent)
        }
    }

    private fun createParams(): ParametersHolder = parametersOf(this)

    /**
     * Reads the activity intent's data and then clears it, so a later call on the same activity
     * gets null rather than the same link again. With no activity attached, the parameter is null.
     */
    private fun consumeDeepLink(): ParametersHolder {
        val intentDeepLink = activity?.intent?.data
        activity?.intent?.data = null
        return parametersOf(intentDeepLink)
    }

    /**
     * If the package is not yet exempt from battery optimization, opens the system request screen
     * for it; otherwise it only logs.
     */
    private fun disableBatteryOptimization() {
        // Only tablet builds ask to be exempted from battery optimization
        if ("production".contains("tablet", ignoreCase = true)) {
            val intent = Intent()
            val packageName = requireActivity().packageName
            val pm = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
            val isDisabled = pm.isIgnoringBatteryOptimizations(packageName)

            if (!isDisabled) {
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            } else {
                Logger.log("Doze already mode disabled for application")
            }
        } else {
            /**
             * for phone version of application
             */
            Logger.log("Phone build, cannot disable doze mode")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class has set up the view, each time the view is created.
        disableBatteryOptimization()
    }

    companion object {
        private const val BUNDLE_PREMISE_SELLING_BANNER = "NorbeRexBanner"

        /**
         * Stores the flag under the same key that norbeRexBanner reads back.
         */
        fun newInstance(norbeRexBanner: Boolean): Fragment =
            MainPageFragment().withArguments(
                BUNDLE_PREMISE_SELLING_BANNER to norbeRexBanner,
            )
    }
}
