/*
 * Renders the emergency section from the view model's lifecycle-aware state; banner clicks go back
 * to the view model, which does the routing.
 */
package emergency.section

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.shimmer2.EmergencyBanner
import app.shimmer2.EmergencyShimmer
import app.phonedirectory.KoinCompositionHelper
import logging.Logger2
import org.koin.androidx.compose.getViewModel

@Composable
fun EmergenciesSection() {
    val viewModel = getViewModel<EmergencySectionViewModel>(scope = KoinCompositionHelper.currentScope())
    val state = viewModel.state.collectAsStateWithLifecycle().value

    // Loading wins over data; empty or failed results draw nothing, and an error only logs.
    if (state.isLoading) {
        EmergencyShimmer()
    } else if (state.data != null && state.data!!.events.isNotEmpty()) {
        EmergencyBanner(state.data!!, viewModel::onBannerClicked)
    } else if (state.isError) {
        Logger2.log("EmergencySection Error")
    }
}
