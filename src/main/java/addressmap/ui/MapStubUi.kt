/*
 * Shows a placeholder where a map would be: a full-size cropped image washed out by a translucent
 * surface-colored tint, with an icon and a message centered on top. MapStubUi owns the Box, and
 * MapStubInfo is a BoxScope extension, so it can only be called inside that Box, which lets it
 * align itself to the Box's center.
 */
package addressmap.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import resources.Attachment
import resources.StringKeys
import ui.theme2.AppTheme

@Composable
private fun BoxScope.MapStubInfo() {
    // The fixed 151 dp width makes the message wrap into a narrow centered block, and the 8 dp
    // spacing keeps the icon and text apart.
    Column(
        modifier = Modifier.Companion
            .align(Alignment.Companion.Center)
            .width(151.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Companion.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = Attachment.ICON),
            contentDescription = null,
            tint = AppTheme.colors.accent,
        )

        Text(
            text = stringResource(id = StringKeys.MAP_STUB_TEXT),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Companion.Center,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
fun MapStubUi() {
    Box(
        modifier = Modifier.Companion,
    ) {
        // The surface color at 40% opacity is painted over the image with SrcOver, which dims the
        // picture so the text on top stays readable.
        Image(
            painter = painterResource(id = Attachment.PLACEHOLDER),
            contentDescription = null,
            modifier = Modifier.Companion.fillMaxSize(),
            contentScale = ContentScale.Companion.Crop,
            colorFilter = ColorFilter.tint(AppTheme.colors.surface.copy(0.4f), BlendMode.Companion.SrcOver),
        )

        // Declared after the Image, so it is drawn on top of it.
        MapStubInfo()
    }
}
