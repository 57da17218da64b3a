package uikit.composition

import D0.r0_2
import T0.h_2
import androidx.compose.foundation.layout.J_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.SubcomposeAsyncImage
import map.overlay.CompassPinUiConfig
import map.overlay.CompassRaysUiConfig
import map.overlay.LabeledFrameConfig
import ui.compass.CompassUi
import app.ui.compass.CompassPinKt
import app.network3.ImageDrawUtils
import ui.theme2.AppTheme

@Composable
private fun imageWithCompassContent(
    photo: String,
    polygon: PolygonInfo,
    pinColor: r0_2,
    pinConfig: CompassPinUiConfig,
    raysConfig: CompassRaysUiConfig,
    yawDegrees: Float
) {
    // The compass overlay is passed on to the map content built around the polygon.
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
    // A null contentDescription leaves the photo out of accessibility announcements.
    SubcomposeAsyncImage(
        model = photo,
        contentDescription = null,
        modifier = J_2.f(Modifier),
        loading = ImageWithCompassComposables.loadingContent(),
        success = ImageDrawUtils.polygonContent(polygon, content),
        contentScale = h_2.a.e()
    )
}

@Composable
private fun compassOverlay(
    pinColor: r0_2,
    pinConfig: CompassPinUiConfig,
    raysConfig: CompassRaysUiConfig,
    yawDegrees: Float
) {
    CompassPinKt.CompassPin(pinColor, pinConfig, raysConfig, yawDegrees)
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
    pinColor: r0_2 = AppTheme.colors.compassPin
) {
    // The frame receives precisionYaw, streets and ratio itself; the image and overlay are built
    // inside its content lambda.
    CompassUi.CompassFrame(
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
