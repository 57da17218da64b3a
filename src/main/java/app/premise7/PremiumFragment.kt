/*
 * Compose fragment that shows CydeRiaUi backed by an injected ContainerEventsHolder. Because it
 * implements AndroidScopeComponent, it owns a fragment-bound Koin scope, which it hands to the
 * composable and closes in onDestroy. Once its view exists, it runs a battery-optimization check
 * that either logs a message or opens the system exemption request.
 */
package app.premise7

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import app.premium.compositions.CydeRiaUi
import app.service.screens.ContainerEventsHolder

class PremiumFragment : BaseComposeFragment(), AndroidScopeComponent {
    /**
     * Koin scope bound to this fragment; instances created from it are released in onDestroy.
     */
    override val scope: Scope by fragmentScope()
    /**
     * Resolved lazily on first access, with parametersOf(this) passing the fragment itself to the
     * definition.
     */
    private val viewModel: ContainerEventsHolder by inject { parametersOf(this) }

    companion object {
        /**
         * Takes no arguments, so the fragment is created without a Bundle.
         */
        fun create() = PremiumFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including after configuration changes.
        requestBatteryOptimizationExemption()
    }

    // Only tablet flavors ask to be exempted from battery optimizations (doze mode).
    @Suppress("BatteryLife")
    private fun requestBatteryOptimizationExemption() {
        if ("production".contains("tablet", ignoreCase = true)) {
            val intent = Intent()
            val pkg = requireActivity().packageName
            val pm = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
            // An app that is already exempt only gets a log line, and no intent is started.
            if (pm.isIgnoringBatteryOptimizations(pkg)) {
                Logger.info("Doze already mode disabled for application")
            } else {
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                // The request action needs a package: URI naming this app's own package.
                intent.data = Uri.parse("package:$pkg")
                startActivity(intent)
            }
        } else {
            Logger.info("Phone build, cannot disable doze mode")
        }
    }

    @Composable
    override fun BindUi() {
        // The composable shares the same fragment scope that onDestroy closes.
        CydeRiaUi(
            scope = scope,
            containerEventsHolder = viewModel,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scope is closed after super.onDestroy, so base teardown runs while the scope is
        // still open.
        scope.close()
    }
}
