/*
 * Produces content lambdas that run in the receiver scope once an async image has loaded
 * successfully, each given the success state.
 */
package app.network3

import C0.l_2
import I.y
import androidx.compose.runtime.Composable
import androidx.compose.ui.e_2
import coil.compose.AsyncImagePainter
import logging.Logger
import s3.p_2
import uikit.composition.ImageWithPolygon
import uikit.composition.PolygonInfo

@Composable
fun drawWithForeground(
    foreground: @Composable (l_2) -> Unit,
): @Composable p_2.(AsyncImagePainter.State.Success) -> Unit = {
    // Draws the loaded painter, then the foreground sized to the painter's intrinsic size.
    y.a(i(), null, e_2.a_5)

    foreground(l_2.c(i().k()))
}

@Composable
fun drawWithPolygon(
    config: PolygonInfo,
    composable: @Composable () -> Unit = {},
): @Composable p_2.(AsyncImagePainter.State.Success) -> Unit = { success ->
    if (config.body.isEmpty() || config.height == 0 || config.width == 0) {
        // An empty body or a zero width or height is only logged, so nothing is drawn and the
        // extra composable is skipped.
        Logger.log("Polygon info not correct: body = ${config.body}, height = ${config.height}, width = ${config.width}")
    } else {
        ImageWithPolygon(
            image = success.b().c(),
            polygonInfo = config,
        )
        // The extra composable is emitted only after the polygon image, in the same scope.
        composable()
    }
}
