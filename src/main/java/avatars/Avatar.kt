/*
 * Draws a circular avatar with one main layer, plus an optional status dot and an optional badge
 * icon on top of it. Avatar picks the main layer by priority: a photo URL comes first, then
 * gradient initials when name, family and brush are all present, and otherwise an icon or the
 * placeholder. Each helper takes its dimensions from the AvatarSize value passed down, so one size
 * keeps the layers in proportion. The outer Box centers the main layer and pins the overlays to
 * its corners.
 */
package avatars

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ui.theme2.AppTheme
import app.uikit.AppIcons
import app.uikit.ComposeIconContainer

@Composable
fun Avatar(
    showDot: Boolean = false,
    size: AvatarSize = AvatarSize.MINI,
    imageUrl: String? = null,
    @DrawableRes
    miniIcon: Int? = null,
    miniIconTint: Color = AppTheme.colors.miniIconTint,
    miniIconBackground: Color = AppTheme.colors.background,
    name: String? = null,
    family: String? = null,
    brush: Brush? = null,
    backgroundColor: Color = AppTheme.colors.avatarBackground,
    iconTint: Color = Color.Unspecified,
    icon: ComposeIconContainer? = null,
    onMiniIconClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = CircleShape
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Branch order matters: a non-null imageUrl shows the photo even when name, family and
        // brush are also supplied.
        when {
            imageUrl != null -> {
                AvatarPhoto(
                    photo = imageUrl,
                    size = size,
                    background = backgroundColor
                )
            }

            // Both strings must be non-empty because initials reads index 0 of each; for example,
            // name "sam" and family "ray" give "SR".
            family?.isNotEmpty() == true && name?.isNotEmpty() == true && brush != null -> {
                AvatarGradient(
                    text = initials(name, family),
                    size = size,
                    brush = brush,
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            else -> {
                AvatarIcon(
                    size = size,
                    icon = icon,
                    background = backgroundColor,
                    tint = iconTint,
                    shape = shape
                )
            }
        }
        // The overlays are emitted after the main layer, so they draw on top of it.
        if (showDot) {
            AvatarDot(
                size = size,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
        // onMiniIconClick is used only here, so it has no effect unless miniIcon is set.
        miniIcon?.let { icon ->
            AvatarMiniIcon(
                iconRes = icon,
                tint = miniIconTint,
                background = miniIconBackground,
                size = size,
                modifier = Modifier.align(Alignment.BottomEnd),
                onClick = onMiniIconClick
            )
        }
    }
}

/**
 * The padding sits between the two backgrounds, so the ring is dotBorder wide and the full
 * diameter is dotSize plus twice dotBorder.
 */
@Composable
private fun AvatarDot(
    size: AvatarSize,
    modifier: Modifier
) {
    // Outer ring in the background color, inner dot in the dot color
    Spacer(
        modifier = modifier
            .background(AppTheme.colors.background, CircleShape)
            .padding(size.dotBorder())
            .background(AppTheme.colors.dot, CircleShape)
            .size(size.dotSize())
    )
}

@Composable
private fun AvatarGradient(
    text: String,
    size: AvatarSize,
    modifier: Modifier,
    brush: Brush
) {
    // The Spacer and the Text are both children of the caller's Box, and the align modifier passed
    // in centers the initials over the gradient circle.
    Spacer(
        modifier = Modifier
            .background(brush, CircleShape)
            .padding(0.dp)
            .size(size.avatarSize())
    )
    val style = size.textStyle()
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.initialsText,
        style = style,
    )
}

@Composable
private fun AvatarIcon(
    size: AvatarSize,
    icon: ComposeIconContainer?,
    background: Color,
    tint: Color,
    shape: RoundedCornerShape = CircleShape
) {
    // An icon supplied by the caller takes precedence, and the placeholder drawable is used only
    // when icon is null.
    val avatarIcon = icon?.getImageValue() ?: painterResource(AppIcons.avatarPlaceholder)
    // The padding comes after size, so it shrinks the drawn glyph inside the fixed avatarSize
    // while the clipped background keeps its full size.
    Icon(
        painter = avatarIcon,
        contentDescription = null,
        modifier = Modifier
            .clip(shape)
            .background(background)
            .size(size.avatarSize())
            .padding(size.iconPadding()),
        tint = tint
    )
}

@Composable
private fun AvatarMiniIcon(
    @DrawableRes
    iconRes: Int,
    tint: Color,
    background: Color,
    size: AvatarSize,
    modifier: Modifier,
    onClick: (() -> Unit)?
) {
    // Keying remember on onClick keeps the same lambda across recompositions until the callback
    // changes. With a null onClick the icon stays clickable but does nothing.
    val iconOnClickAction: () -> Unit = remember(onClick) { { onClick?.invoke() } }
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(AppTheme.colors.background)
            .padding(size.miniIconPadding()),
        contentAlignment = Alignment.Center
    ) {
        // The icon is sized at miniIconSize minus one padding, and its own padding insets the
        // glyph. The outer Box adds another miniIconPadding ring in the theme background around
        // the badge.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = modifier
                .clickable(onClick = iconOnClickAction)
                .size(size.miniIconSize() - size.miniIconPadding())
                .clip(CircleShape)
                .background(background)
                .padding(size.miniIconPadding()),
            tint = tint
        )
    }
}

@Composable
private fun AvatarPhoto(
    photo: String,
    size: AvatarSize,
    background: Color
) {
    // Crop fills the whole circle and trims the part of the photo that overflows. The background
    // color is drawn behind the image.
    AsyncImage(
        model = photo,
        contentDescription = null,
        modifier = Modifier
            .clip(CircleShape)
            .background(background)
            .size(size.avatarSize()),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Uppercases the first character of each string. An empty argument throws, so callers must pass
 * non-empty strings, as Avatar checks before calling.
 */
fun initials(name: String, family: String): String {
    return "${name[0]}${family[0]}".uppercase()
}
