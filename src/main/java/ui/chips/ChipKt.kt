/*
 * Draws a pill-shaped chip whose colors come from its ButtonState, with an optional leading SVG
 * image loaded from a URL and an optional trailing close icon. The caller's background color is
 * used only in the NORMAL state. Horizontal spacing changes with which optional parts are present,
 * so the text stays inset on both sides.
 */
package ui.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import app.uikit.ComposeTextContainer
import uikit.R
import ui.theme2.AppTheme

@Composable
fun Chip(
    text: ComposeTextContainer,
    chipStatus: ButtonState,
    backgroundColor: Color? = null,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    imageUrl: String? = null,
    onDeleteClick: (() -> Unit)? = null
) {
    // Example: a NORMAL chip given a red backgroundColor draws red, while any other state, or
    // NORMAL with no color, uses chipStatus.backgroundColor().
    val bgColor = if (chipStatus == ButtonState.NORMAL && backgroundColor != null) {
        backgroundColor
    } else {
        chipStatus.backgroundColor()
    }
    // Clip comes before background so the fill follows the circle, and clickable is added only
    // when onClick exists, so the chip then takes no taps.
    val modifierWithClick = if (onClick != null) {
        modifier.clip(CircleShape).background(bgColor).clickable(onClick = onClick)
    } else {
        modifier.clip(CircleShape).background(bgColor)
    }

    Row(
        modifierWithClick.padding(vertical = 8.dp)
    ) {
        // With an image the left inset is 8 + 20 + 6 = 34 dp before the text; without one it is 12
        // dp.
        if (imageUrl != null) {
            Spacer(modifier = Modifier.width(8.dp))
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = null,
                modifier = Modifier.width(20.dp),
                colorFilter = ColorFilter.tint(chipStatus.contentColor())
            )
            Spacer(modifier = Modifier.width(6.dp))
        } else {
            Spacer(modifier = Modifier.width(12.dp))
        }
        Text(
            text = text.getTextValue(),
            color = chipStatus.contentColor(),
            style = AppTheme.typography.body
        )

        // The close icon is shown only when onDeleteClick is given, and tapping it invokes it.
        if (onDeleteClick != null) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.width(16.dp).align(Alignment.CenterVertically)
                    .clickable(onClick = onDeleteClick),
                tint = chipStatus.contentColor()
            )
            Spacer(modifier = Modifier.width(8.dp))
        } else {
            // Without a close icon the right inset is 12 dp; with one it is 8 + 16 + 8 = 32 dp.
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}
