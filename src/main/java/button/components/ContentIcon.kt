package button.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import ui.theme2.AppTheme

/**
 * A null content description makes the icon decorative to accessibility services.
 */
@Composable
fun ButtonIcon(
    iconId: Int,
    size: Dp,
    iconPadding: PaddingValues,
    color: Color? = null,
) {
    val baseIcon = painterResource(id = iconId)

    // Padding sits outside the icon size, so 24dp with 4dp on each side takes 32dp.
    val iconSize = Modifier.padding(iconPadding).size(size)

    if (color != null) {
        Icon(baseIcon, null, iconSize, color)
    } else {
        // Without a color the icon keeps the default tint
        Icon(baseIcon, null, iconSize)
    }
}

@Composable
fun LinkIcon(
    iconId: Int,
    size: Dp,
    color: Color,
    iconPadding: PaddingValues,
) {
    val iconModifier = Modifier.padding(iconPadding).size(size)
    // The color is always applied here, unlike in ButtonIcon.
    Icon(painterResource(id = iconId), null, iconModifier, color)
}

/**
 * The icon of a link button: [LinkIcon] under the names link buttons pass.
 */
@Composable
fun ContentIcon(
    idRes: Int,
    iconSize: Dp,
    tint: Color,
    padding: PaddingValues,
) = LinkIcon(iconId = idRes, size = iconSize, color = tint, iconPadding = padding)

/**
 * A count badge in place of a button's icon: the number on a circle of [badgeColor] (the content
 * colour when null).
 */
@Composable
fun ButtonIcon(
    text: Int,
    padding: PaddingValues,
    iconSize: Dp,
    badgeColor: Color? = null,
) {
    val color = badgeColor ?: androidx.compose.material.LocalContentColor.current
    androidx.compose.foundation.layout.Box(
        modifier = Modifier
            .padding(padding)
            .defaultMinSize(minWidth = iconSize, minHeight = iconSize)
            .background(color, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text.toString(), style = AppTheme.typography.interfaceTag, color = AppTheme.colors.onPrimary)
    }
}
