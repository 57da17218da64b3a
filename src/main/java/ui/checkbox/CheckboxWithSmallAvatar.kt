/*
 * Renders a clickable checkbox row that leads with a circular image slot. The image is either a
 * remote avatar loaded by URL or SVG markup decoded from memory. The public composable derives one
 * alpha from the disabled flag and passes it through Image to whichever renderer matches the
 * ImageSource variant. Both the row click and the checkbox change call the same onClick, and both
 * are disabled together.
 */
package ui.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.decode.SvgDecoder
import java.nio.ByteBuffer
import kotlin.text.Charsets
import uikit.composition.WidthSpacer
import ui.theme2.AppTheme

@Composable
private fun Avatar(
    url: String,
    alpha: Float,
) {
    // Only the width is fixed at 22dp. The caller's centred 48dp circle positions the avatar in
    // the middle.
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier
            .width(22.dp)
            .alpha(alpha)
    )
}

@Composable
private fun Image(
    image: ImageSource,
    alpha: Float,
) {
    // Each variant gets its own renderer, and both receive the same alpha, so the image fades
    // together with the checkbox text.
    when (image) {
        is ImageSource.Avatar -> Avatar(image.url, alpha)
        is ImageSource.Svg -> SvgImage(image.svgContent, image.errorIconRes, alpha)
    }
}

@Composable
private fun SvgImage(
    svgContent: String,
    errorIconRes: Int,
    alpha: Float,
) {
    val context = LocalContext.current
    // The SVG markup is decoded from memory rather than loaded from a URL
    val data = svgContent.toByteArray(Charsets.UTF_8)
    // Setting SvgDecoder.Factory on this request makes Coil decode the wrapped bytes as SVG.
    val imageRequest = ImageRequest.Builder(context)
        .data(ByteBuffer.wrap(data))
        .decoderFactory(SvgDecoder.Factory())
        .build()

    // The 48dp size minus 12dp padding on each side leaves 24dp for the tinted SVG. If loading
    // fails, errorIconRes is drawn with the same tint.
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = Modifier
            .size(48.dp)
            .alpha(alpha)
            .background(
                color = AppTheme.colors.iconBackground,
                shape = CircleShape
            )
            .padding(12.dp),
        colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
        error = {
            Icon(
                painter = painterResource(errorIconRes),
                contentDescription = null,
                tint = AppTheme.colors.iconTint
            )
        },
    )
}

@Composable
fun CheckboxAndAvatarWithBackground(
    title: String,
    image: ImageSource,
    subtitle: String? = null,
    checked: Boolean = true,
    disabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    // This alpha is applied only to the image. BaseCheckbox receives the enabled flag instead.
    val alpha = CheckboxLayout.alphaFor(!disabled)
    Row(
        modifier = Modifier
            .clickable(
                onClick = onClick,
                enabled = !disabled,
            )
            .padding(CheckboxLayout.paddingForType(CheckboxVariant.WITH_ICON)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clipping to CircleShape keeps any image overflow inside the 48dp circle.
        Row(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(color = AppTheme.colors.iconBackground),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(image, alpha)
        }

        WidthSpacer(12.dp)
        // weight(1f) gives the checkbox all remaining width. The new checked value is ignored and
        // onClick is called, so the caller must flip checked itself.
        BaseCheckbox(
            Modifier.weight(1f),
            title,
            subtitle,
            gravity = RowAlignment.END,
            verticalAlignment = Alignment.CenterVertically,
            checked = checked,
            enabled = !disabled,
            onCheckedChange = { onClick() }
        )
    }
}
