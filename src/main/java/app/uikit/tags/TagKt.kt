/*
 * Draws a Compose tag chip: a box filled with a rounded-corner background and padded, whose
 * content depends on ChipIconStyle. The icon styles pass to IconWithText, which places a tinted
 * 16dp icon before or after single-line text. The hashtag style formats the text through a string
 * resource and uppercases it, and the plain style shows the text as given. An icon style with a
 * null iconRes leaves the chip as an empty padded box.
 */
package app.uikit.tags

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.uikit.R
import java.util.Locale

// Renders nothing when no icon is given
@Composable
private fun IconWithText(
    text: String,
    @DrawableRes iconRes: Int?,
    color: Color,
    startIcon: Boolean,
    textStyle: TextStyle,
) {
    if (iconRes != null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The 5dp gap always sits on the side of the icon that faces the text, end padding
            // before it and start padding after it.
            if (startIcon) {
                Icon(
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .size(16.dp),
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    tint = color
                )
            }
            // maxLines = 1 keeps icon chips to one line, while the hashtag and plain variants can
            // wrap.
            Text(
                text = text,
                style = textStyle,
                color = color,
                maxLines = 1,
            )
            if (!startIcon) {
                Icon(
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(16.dp),
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    tint = color
                )
            }
        }
    }
}

@Composable
fun Tag(
    text: String,
    tagStyle: ChipIconStyle,
    color: Color,
    textColor: Color,
    cornerRadius: Dp = 0.dp,
    paddings: PaddingValues = PaddingValues(
        horizontal = 8.dp,
        vertical = 4.dp,
    ),
    @DrawableRes iconRes: Int? = null,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    // Background is applied before padding, so the colour also fills the padded area.
    // propagateMinConstraints = false keeps the content from being stretched to the box's minimum
    // size.
    Box(
        modifier = modifier
            .background(
                color = color,
                shape = RoundedCornerShape(cornerRadius),
            )
            .padding(paddings),
        propagateMinConstraints = false
    ) {
        // iconRes is used only by the start and end icon styles and is ignored by the other two.
        when (tagStyle) {
            ChipIconStyle.WithStartIcon -> IconWithText(text, iconRes, textColor, true, textStyle)
            ChipIconStyle.WithEndIcon -> IconWithText(text, iconRes, textColor, false, textStyle)
            // Uppercasing with Locale.ROOT gives the same result whatever the device locale is.
            ChipIconStyle.WithHashTag -> Text(
                text = stringResource(R.string.tag_hash_format, text).uppercase(Locale.ROOT),
                style = textStyle,
                color = textColor,
            )

            ChipIconStyle.NoIcon -> Text(
                text = text,
                style = textStyle,
                color = textColor,
            )
        }
    }
}
