/*
 * Draws the premise window view screen. It gets a Koin-provided view model for the premise id and
 * collects its state with lifecycle awareness. It shows a shimmer while loading and the image with
 * its marker once data exists. In any other state it draws nothing and only logs a warning.
 */
package premise

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import quavevia.GallerySectionShimmer
import logging.Logger
import uikit.composition.ImageMarkerOffset
import uikit.composition.ImageWithMarker
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.premise.config.PremiseWindowViewConfig
import uikit.R

@Composable
fun showWindowView(premiseId: String) {
    // The lambda hands premiseId to Koin through parametersOf so the view model is built for this
    // premise.
    val dataProvider: () -> ParametersHolder = { createWindowData(premiseId) }
    val viewModel = getViewModel<PremiseWindowViewModel>(parameters = dataProvider)
    val state = viewModel.state.collectAsStateWithLifecycle().value
    when {
        state.isLoading -> GallerySectionShimmer()
        // Reached only after loading ends, so null data here means the fetch failed and the else
        // branch applies.
        state.data != null -> showWindowViewWithMarker(state.data)
        else -> Logger.warn("Unexpected premise window view state found: $state")
    }
}

private fun createWindowData(premiseId: String) = parametersOf(premiseId)

@Composable
private fun showWindowViewWithMarker(config: PremiseWindowViewConfig) {
    ImageWithMarker(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.horizontal_padding)),
        image = config.image,
        rays = config.angles,
        position = ImageMarkerOffset(
            config.position.x,
            config.position.y
        ),
    )
}
