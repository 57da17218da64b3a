/*
 * Renders one premise's compass plan from a CompassViewModel that Koin builds with the premise id.
 * The view model's state is collected with lifecycle awareness. A shimmer shows while loading, and
 * the zoomable plan with its compass overlay shows once data exists. PlanWithCompass wraps the
 * plan in zoom, and CompassImageContent maps config fields onto the pin, rays, street-labelled
 * frame and polygon.
 */
package app.compass

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.premise.config.PremiseCompassConfig
import app.logger.Logger2
import app.imageviewer.ImageShimmer
import app.uikit.UiSpacing
import map.overlay.CompassPinOffset
import map.overlay.CompassPinUiConfig
import map.overlay.CompassRaysUiConfig
import map.overlay.LabeledFrameConfig
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import uikit.composition.ImageWithCompass
import uikit.composition.ImageWithZoom
import uikit.composition.PolygonInfo
import ui.theme2.AppTheme

@Composable
fun CompassPageUi(
    premiseId: String
) {
    // The lambda hands premiseId to Koin as the view model's constructor parameter.
    val viewModel: CompassViewModel = koinViewModel(
        parameters = { createPremiseParams(premiseId) }
    )
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Loading is checked first. The state where loading is false and data is null, which is what
    // the view model's exception handler leaves behind, reaches else: it logs and draws nothing.
    when {
        state.isLoading -> ImageShimmer()
        // `state` is a delegated property, so the null check above does not smart-cast and `!!` is
        // needed.
        state.data != null -> PlanWithCompass(state.data!!)
        else -> Logger2.logError("Unexpected premise compass state found: $state")
    }
}

private fun createPremiseParams(premiseId: String): ParametersHolder = parametersOf(premiseId)

@Composable
private fun PlanWithCompass(compassConfig: PremiseCompassConfig) {
    // `.value` strips the Dp unit to a raw float, which CompassImageContent turns back into dp for
    // horizontal padding.
    val padding = dimensionResource(UiSpacing.medium).value
    ImageWithZoom(compassConfig.plan) {
        CompassImageContent(compassConfig, padding)
    }
}

@Composable
private fun CompassImageContent(
    compassConfig: PremiseCompassConfig,
    padding: Float
) {
    // Position latitude and longitude become the pin's vertical and horizontal offsets. Streets
    // top, bottom, right and left label north, south, east and west.
    ImageWithCompass(
        imageUrl = compassConfig.plan,
        pinUiConfig = CompassPinUiConfig(
            size = 23.dp,
            offset = CompassPinOffset(
                verticalOffset = compassConfig.position.latitude,
                horizontalOffset = compassConfig.position.longitude,
            ),
        ),
        raysUiConfig = CompassRaysUiConfig(
            radius = 59.dp,
            width = 2.dp,
            angles = compassConfig.angles,
        ),
        framingConfig = LabeledFrameConfig(
            north = compassConfig.streets.top,
            south = compassConfig.streets.bottom,
            east = compassConfig.streets.right,
            west = compassConfig.streets.left,
            style = AppTheme.typography.body,
            lineColor = AppTheme.colors.primary,
        ),
        northAngle = compassConfig.azimuth,
        polygonInfo = PolygonInfo(
            size = compassConfig.polygon.body,
            lineColor = AppTheme.colors.accent,
            strokeWidth = compassConfig.polygon.width,
            cornerRadius = compassConfig.polygon.height,
        ),
        modifier = Modifier.padding(horizontal = padding.dp),
    )
}
