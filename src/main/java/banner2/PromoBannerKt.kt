/*
 * Draws a promo banner: a bold title, an optional uppercased subtitle, body text, an optional
 * small button, and an icon avatar passed to CommonCell's trailing slot. Both public IconBanner
 * overloads hand off to BaseIconBanner. BaseIconBanner picks the surface: a Material Card, or a
 * shadowed plain background. It then renders BannerContent, which owns the click handling and
 * layout. The same enabled flag and onClick reach the surface, the inner cell and the button.
 */
package banner2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.textButtonWithBadge
import app.uikit.ComposeIconContainer
import avatars.Avatar
import avatars.AvatarSize
import cell.CommonCell
import androidx.compose.ui.graphics.Brush
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import uikit.composition.HeightSpacer

/**
 * Plain-text overload. It has no shape, brush or iconShineBgColor parameters, so BaseIconBanner's
 * defaults apply for those.
 */
@Composable
fun IconBanner(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    isCard: Boolean = false,
    subtitle: String? = null,
    iconRes: Int,
    enabled: Boolean = true,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // Wraps the plain string in an AnnotatedString with no styles, so both overloads share the
    // AnnotatedString path below.
    val annotatedText = buildAnnotatedString {
        append(text)
    }

    BaseIconBanner(
        modifier = modifier,
        title = title,
        text = annotatedText,
        subtitle = subtitle,
        isCard = isCard,
        iconRes = iconRes,
        enabled = enabled,
        buttonText = buttonText,
        onButtonClick = onButtonClick,
        onClick = onClick,
    )
}

/**
 * Overload for styled text that also exposes the banner shape, the avatar brush and the avatar
 * background colour. The default colour is read from AppTheme at composition time.
 */
@Composable
fun IconBanner(
    modifier: Modifier = Modifier,
    title: String,
    text: AnnotatedString,
    subtitle: String? = null,
    isCard: Boolean = false,
    iconRes: Int,
    enabled: Boolean = true,
    shape: Shape = ThemeShapes.sheetShape.medium,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
    onClick: () -> Unit = {},
    brush: Brush? = null,
    iconShineBgColor: Color = AppTheme.colors.background,
) {
    BaseIconBanner(
        modifier = modifier,
        title = title,
        text = text,
        subtitle = subtitle,
        isCard = isCard,
        iconRes = iconRes,
        enabled = enabled,
        shape = shape,
        buttonText = buttonText,
        onButtonClick = onButtonClick,
        onClick = onClick,
        brush = brush,
        iconShineBgColor = iconShineBgColor,
    )
}

@Composable
private fun BannerContent(
    modifier: Modifier = Modifier,
    title: String,
    text: AnnotatedString,
    subtitle: String? = null,
    iconRes: Int,
    enabled: Boolean = true,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
    onClick: () -> Unit = {},
    brush: Brush? = null,
    iconShineBgColor: Color = AppTheme.colors.background,
) {
    // remember keeps one interaction source across recompositions, so ripple state is not lost
    // when the banner recomposes.
    val interactionSource = remember { MutableInteractionSource() }

    // clickable comes before padding, so the ripple and the touch target cover the full cell,
    // including its 16dp inset. When enabled is false, clicks are ignored.
    val cellModifier = modifier
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true),
            enabled = enabled,
            onClick = onClick,
        )
        .padding(16.dp)

    CommonCell(
        modifier = cellModifier,
        verticalAlignment = Alignment.CenterVertically,
        TitleField = {
            Text(
                text = title,
                color = AppTheme.colors.shapeSubtle,
                style = AppTheme.textStyles.bodyCompactLargeStrong,
            )
            subtitle?.let {
                // The 8dp gap is added only when a subtitle exists, so a banner without one has no
                // extra space above the body text.
                HeightSpacer(8.dp)
                // The subtitle is uppercased using the current locale list, so case rules follow
                // the user's locale rather than a fixed one.
                Text(
                    text = subtitle.toUpperCase(LocaleList.current),
                    color = AppTheme.colors.subdued,
                    style = AppTheme.textStyles.bodySmall,
                )
            }
            HeightSpacer(8.dp)
            Text(
                text = text,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.textStyles.bodyStandardMedium,
            )
            buttonText?.let {
                // The button and its 16dp gap appear only when buttonText is non-null. The button
                // shares the banner's enabled flag, so a disabled banner also disables the button.
                HeightSpacer(16.dp)
                textButtonWithBadge(
                    text = it,
                    size = ButtonSize.SMALL,
                    enabled = enabled,
                    onClick = onButtonClick,
                )
            }
        },
    ) {
        // The resource id is wrapped in ComposeIconContainer.ResContainer. The brush and
        // background colour come straight from the caller or the defaults.
        Avatar(
            size = AvatarSize.MEDIUM,
            brush = brush,
            backgroundColor = iconShineBgColor,
            icon = ComposeIconContainer.ResContainer(iconRes),
        )
    }
}

/**
 * Opt-in is needed because the Card overload that takes onClick and enabled is experimental in
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BaseIconBanner(
    modifier: Modifier,
    title: String,
    text: AnnotatedString,
    subtitle: String? = null,
    isCard: Boolean,
    iconRes: Int,
    shape: Shape = ThemeShapes.sheetShape.medium,
    enabled: Boolean = true,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
    onClick: () -> Unit = {},
    brush: Brush? = null,
    iconShineBgColor: Color = AppTheme.colors.background,
) {
    // One elevation value feeds both the Card and the shadow, so both variants show the same
    // depth.
    val elevation = 4.dp
    if (isCard) {
        // In card mode, the caller's modifier goes to the Card only. BannerContent gets its
        // default modifier, and its inner clickable also calls onClick.
        Card(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            elevation = elevation,
        ) {
            BannerContent(
                title = title,
                text = text,
                subtitle = subtitle,
                iconRes = iconRes,
                enabled = enabled,
                buttonText = buttonText,
                onButtonClick = onButtonClick,
                onClick = onClick,
                brush = brush,
                iconShineBgColor = iconShineBgColor,
            )
        }
    } else {
        // The shadow is applied before the background, so the shadow follows the shape and the
        // background colour is painted inside the shadowed area.
        BannerContent(
            modifier =
                modifier
                    .shadow(elevation = elevation, shape = shape, spotColor = AppTheme.colors.shadow)
                    .background(AppTheme.colors.background),
            title = title,
            text = text,
            subtitle = subtitle,
            iconRes = iconRes,
            enabled = enabled,
            buttonText = buttonText,
            onButtonClick = onButtonClick,
            onClick = onClick,
            brush = brush,
            iconShineBgColor = iconShineBgColor,
        )
    }
}
