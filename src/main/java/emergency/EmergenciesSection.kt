/*
 * Draws the emergency block from the view model's state: a loading placeholder, a clickable banner
 * when events exist, or a log entry on error; any other state draws nothing.
 */
package emergency

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.logger.Logger2
import emergency.banner.EmergencyBanner
import emergency.banner.EmergencyBannerLoading
import org.koin.androidx.compose.getViewModel
import org.koin.compose.currentKoinScope

@Composable
fun EmergenciesSection() {
    val viewModel = getViewModel<EmergencyViewModel>(scope = currentKoinScope())

    val state = viewModel.uiState.collectAsStateWithLifecycle().value

    // Loading wins over data, and errors are only logged when no events exist.
    when {
        state.isLoading -> EmergencyBannerLoading()
        state.data?.events?.isNotEmpty() == true -> {
            EmergencyBanner(
                data = state.data!!,
                onClick = viewModel::onBannerClicked
            )
        }
        state.isError -> Logger2.instance.log("EmergencySection Error")
    }
}
