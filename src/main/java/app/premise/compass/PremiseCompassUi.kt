/*
 * Renders the premise compass screen from a Koin-provided view model built for the given premise
 * id. It collects the view model's state with lifecycle awareness and shows a shimmer while
 * loading, the plan with its compass overlay once data arrives, and otherwise only logs a message.
 * PlanWithCompass maps the config's plan, position, angles, street labels, azimuth and polygon
 * onto the ImageWithCompass component with fixed sizes and theme colours.
 */
package app.premise.compass

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.logger.Logger2
import app.premise.config.PremiseCompassConfig
import quavevia.GallerySectionShimmer
import map.overlay.CompassPinUiConfig
import map.overlay.CompassRaysUiConfig
import map.overlay.Attachment
import map.overlay.LabeledFrameConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.androidx.compose.getViewModel
import uikit.composition.PolygonInfo
import uikit.composition.ImageWithCompass
import ui.theme2.AppTheme
import androidx.compose.ui.unit.dp

@Composable
fun PremiseCompassUi(premiseId: String) {
    // The premise id becomes the view model's constructor parameter; getViewModel reuses an
    // existing instance for the same owner, so a changed premiseId alone does not create a new
    // one.
    val viewModel: PremiseCompassViewModel = getViewModel(
        parameters = {
            createCompassParams(premiseId)
        }
    )

    val state = viewModel.state.collectAsStateWithLifecycle().value

    if (state.isLoading) {
        GallerySectionShimmer()
    } else if (state.data != null) {
        PlanWithCompass(state.data)
    } else {
        Logger2.logMessage("Unexpected premise compass state found: $state")
    }
}

@Composable
private fun PlanWithCompass(premise: PremiseCompassConfig) {
    ImageWithCompass(
        image = premise.plan,
        pin = CompassPinUiConfig(
            size = 23.dp,
            offset = Attachment(premise.position.latitude, premise.position.longitude)
        ),
        rays = CompassRaysUiConfig(
            width = 59.dp,
            startOffset = 2.dp,
            angles = premise.angles
        ),
        streets = LabeledFrameConfig(
            bottom = premise.streets.bottom,
            top = premise.streets.top,
            right = premise.streets.right,
            left = premise.streets.left,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.primary
        ),
        precisionYaw = premise.azimuth,
        polygon = PolygonInfo(
            body = premise.polygon.body,
            color = AppTheme.colors.accent,
            width = premise.polygon.width.toFloat(),
            height = premise.polygon.height.toFloat()
        )
    )
}

private fun createCompassParams(premiseId: String): ParametersHolder {
    return parametersOf(premiseId)
}
