/*
 * Draws a centered, fixed-height column with an SVG image loaded through Coil above a centered
 * text label. The image source and string come from shared constants, and the colors and
 * typography come from the app theme.
 */
package app.ui.premise

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.premise5.CharacteristicLabels
import app.premise5.PremiseImages
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.decode.SvgDecoder
import ui.theme2.AppTheme

@Composable
fun PremiseTourUi() {
    // The height stays at 151dp whatever the content needs, with an 8dp gap between the image and
    // the text.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.height(151.dp),
    ) {
        // SvgDecoder.Factory lets Coil decode the vector source. A null contentDescription marks
        // the image as decorative for accessibility services.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(PremiseImages.premiseTour).decoderFactory(SvgDecoder.Factory())
                .build(),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
        )
        // The label is looked up from a string resource ID, so it follows the device locale.
        Text(
            stringResource(CharacteristicLabels.premiseTour),
            color = AppTheme.colors.label,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.label,
        )
    }
}
