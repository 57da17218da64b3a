/*
 * Loads a photo from its string model and, once it succeeds, draws the decoded image with a
 * polygon and then a square compass pin over it. ImageWithCompass is the public entry: it passes
 * yaw, street labels, modifier and ratio to CompassUi and supplies imageWithCompassContent as its
 * body, which nests compassOverlay inside AsyncComplexMap.
 */
package uikit.composition

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.SubcomposeAsyncImage
import map.overlay.CompassPinUiConfig
import map.overlay.CompassRaysUiConfig
import map.overlay.LabeledFrameConfig
import ui.compass.CompassUi
import app.ui.compass.SquareCompassPin
import ui.theme2.AppTheme

@Composable
private fun imageWithCompassContent(
    photo: String,
    polygon: PolygonInfo,
    pinColor: Color,
    pinConfig: CompassPinUiConfig,
    raysConfig: CompassRaysUiConfig,
    yawDegrees: Float
) {
    AsyncComplexMap(photo, polygon) {
        compassOverlay(
            pinColor,
            pinConfig,
            raysConfig,
            yawDegrees
        )
    }
}

@Composable
private fun AsyncComplexMap(
    photo: String,
    polygon: PolygonInfo,
    content: @Composable () -> Unit
) {
    // While loading, the shared placeholder is shown. The polygon and pin are composed only in the
    // success slot, and content is called after ImageWithPolygon so that it stacks above the
    // image. Width fills the parent and height follows the image's aspect.
    SubcomposeAsyncImage(
        model = photo,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        loading = ImageWithMarkerComposables.loadingPlaceholderLambda,
        success = { state ->
            ImageWithPolygon(state.result.drawable, polygon)
            content()
        },
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun compassOverlay(
    pinColor: Color,
    pinConfig: CompassPinUiConfig,
    raysConfig: CompassRaysUiConfig,
    yawDegrees: Float
) {
    SquareCompassPin(pinColor, pinConfig, raysConfig, yawDegrees)
}

@Composable
fun ImageWithCompass(
    image: String,
    pin: CompassPinUiConfig,
    rays: CompassRaysUiConfig,
    streets: LabeledFrameConfig,
    precisionYaw: Float,
    polygon: PolygonInfo,
    modifier: Modifier = Modifier,
    ratio: Float = 0.6f,
    pinColor: Color = AppTheme.colors.compassPin
) {
    CompassUi(
        precisionYaw,
        streets,
        modifier,
        ratio
    ) {
        imageWithCompassContent(
            image,
            polygon,
            pinColor,
            pin,
            rays,
            ratio
        )
    }
}
