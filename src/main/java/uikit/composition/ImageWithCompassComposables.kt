/*
 * Holds two fixed composable lambdas in a private object. The first is a loading slot that draws a
 * shimmer while a Coil image loads. The second builds hard-coded pin, ray, street-label and
 * polygon configs and passes them to ImageWithCompass with a yaw of 340 degrees and padded,
 * full-width layout.
 */
package uikit.composition

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import map.overlay.Attachment
import map.overlay.CompassPinUiConfig
import map.overlay.CompassRaysUiConfig
import map.overlay.LabeledFrameConfig
import ui.theme2.AppTheme
import kotlin.collections.listOf

/**
 * Being private, this object can only be referenced from this file.
 */
private object ImageWithCompassComposables {
    /**
     * The signature matches Coil's loading slot for subcompose images. Both parameters are
     * ignored, so every loading state draws the same shimmer.
     */
    val loadingPlaceholder: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading) -> Unit = {
        state,
        message ->
        spacerShimmer()
    }

    /**
     * The configs are rebuilt on every composition of this lambda rather than remembered. The rays
     * use three angles (45, 225 and 315 degrees), the pin is 23 dp with offset (0.5, 0.5), and the
     * polygon carries its shape as an escaped markup string sized 100 by 50.
     */
    val compassIconLambda: @Composable () -> Unit = {
        val compassPinUiConfig =
            CompassPinUiConfig(
                size = 23.dp,
                offset = Attachment(0.5f, 0.5f),
            )

        val labeledFrameConfig =
            LabeledFrameConfig(
                left = "Left",
                top = "Top",
                right = "Right",
                bottom = "Bottom",
                style = AppTheme.typography.caption,
                color = AppTheme.colors.text,
            )

        val compassRaysUiConfig =
            CompassRaysUiConfig(
                width = 59.dp,
                startOffset = 2.dp,
                angles = listOf(45f, 225f, 315f),
            )

        val polygonInfo =
            PolygonInfo(
                body =
                    "<!-- viewBox=\\\"0 0 609 282\\\" -->\\r\\n" +
                        "<polygon points=\\\" 440.307,40.803 440.307,223.503 442.743,230.202 445.788,235.074 451.878,237.51 567.588,237.51 572.46,235.683 576.114,232.029 577.941,226.548 577.332,40.803 575.505,36.54 571.851,32.886 564.543,31.059 451.878,31.059 446.397,32.886 442.134,37.149\\\"></polygon>",
                color = AppTheme.colors.secondary,
                width = 100f,
                height = 50f,
            )

        ImageWithCompass(
            image = "",
            pin = compassPinUiConfig,
            rays = compassRaysUiConfig,
            streets = labeledFrameConfig,
            precisionYaw = 340f,
            polygon = polygonInfo,
            modifier =
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
        )
    }
}
