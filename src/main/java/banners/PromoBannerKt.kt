/*
 * Draws a promotional banner: a leading icon beside a stacked title, optional subtitle, body text
 * and optional action button, all inside one clickable cell. Both public IconBanner overloads call
 * BaseIconBanner. It chooses the outer surface, either an elevated Card or a shadowed background,
 * and passes the content arguments on to BannerContent. isAvailable reaches every click target, so
 * one flag turns off both the cell and its button.
 */
package banners

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import buttons.ActionButton
import cells.CommonCell
import icons.BannerIcon
import icons.BannerSize
import images.ImageSource
import uikit.composition.VerticalSpacer
import theme.AppTheme
import theme.appShapes

/**
 * Lays the banner out with CommonCell, putting the icon in the leading slot and the texts and
 * button in the title slot.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BannerContent(
    modifier: Modifier = Modifier,
    title: String,
    text: AnnotatedString,
    subtitle: String? = null,
    icon: Int,
    isAvailable: Boolean = true,
    buttonText: String? = null,
    buttonConfig: IconBannerButtonConfig,
    buttonAction: (() -> Unit)? = null,
    onClick: () -> Unit = {},
    iconShape: W.g_2 = CircleShape,
    iconBackgroundColor: Color = AppTheme.colors.backgroundPrimary,
) {

    // Remembered so the same interaction source, and its press state, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Bounded, so the press ripple stays within the cell's bounds.
    val rippleIndication = ripple(bounded = true)

    // clickable comes before padding, so the whole cell, including its 16 dp inset, takes taps and
    // shows the ripple. When isAvailable is false, taps are ignored.
    CommonCell(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                enabled = isAvailable,
                onClick = onClick
            )
            .padding(all = 16.dp),
        verticalAlignment = w0.e_2.a.l(),
        title = {
            Text(
                text = title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headline
            )
            if (subtitle != null) {
                // The subtitle and its spacer appear only for a non-null subtitle; otherwise the
                // title is followed directly by the 8 dp gap before the body text.
                VerticalSpacer(
                    height = 8.dp
                )
                Text(
                    text = f1.J_2.a(subtitle, m1.d_2.b.a()),
                    color = AppTheme.colors.textAccent,
                    style = AppTheme.typography.overline
                )
            }
            VerticalSpacer(
                height = 8.dp
            )
            Text(
                text = text,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )

            if (buttonText != null) {
                // The button and its 16 dp gap appear only when buttonText is non-null, so
                // buttonConfig and buttonAction have no effect without it.
                VerticalSpacer(
                    height = 16.dp
                )
                // Turns off minimum interactive size enforcement for the button subtree, so
                // components there that read this local are not padded out to the minimum touch
                // target.
                CompositionLocalProvider(
                    LocalMinimumInteractiveComponentEnforcement provides false
                ) {
                    ActionButton(
                        text = buttonText,
                        sizes = buttonConfig.sizes,
                        colors = buttonConfig.colors,
                        enabled = isAvailable,
                        // Without a separate button action the button acts like the banner itself
                        onClick = buttonAction ?: onClick
                    )
                }
            }
        },
        leadingContent = {
            BannerIcon(
                size = BannerSize.MEDIUM,
                containerColor = iconBackgroundColor,
                painter = ImageSource.Resource(icon),
                shape = iconShape
            )
        }
    )
}

/**
 * shape styles only the outer surface, while iconShape and iconBackgroundColor style the icon
 * inside BannerContent.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BaseIconBanner(
    modifier: Modifier,
    title: String,
    text: AnnotatedString,
    subtitle: String? = null,
    useCardStyle: Boolean,
    icon: Int,
    shape: Shape = appShapes.card,
    isAvailable: Boolean = true,
    buttonText: String? = null,
    buttonConfig: IconBannerButtonConfig,
    buttonAction: (() -> Unit)? = null,
    onClick: () -> Unit = {},
    iconShape: W.g_2 = CircleShape,
    iconBackgroundColor: Color = AppTheme.colors.backgroundPrimary,
) {
    when {
        // The caller's modifier, shape, 4 dp elevation and enabled state go to the Card, and
        // BannerContent gets a default Modifier. The Card and the inner cell share the same
        // onClick and isAvailable, so either one handling a tap gives the same result.
        useCardStyle -> {
            Card(
                onClick = onClick,
                modifier = modifier,
                enabled = isAvailable,
                shape = shape,
                elevation = 4.dp,
            ) {
                BannerContent(
                    title = title,
                    text = text,
                    subtitle = subtitle,
                    icon = icon,
                    isAvailable = isAvailable,
                    buttonText = buttonText,
                    buttonConfig = buttonConfig,
                    buttonAction = buttonAction,
                    onClick = onClick,
                    iconShape = iconShape,
                    iconBackgroundColor = iconBackgroundColor
                )
            }
        }

        else -> {
            // With elevation above zero, shadow clips to shape, and the background comes after it.
            // So the background, and the ripple drawn later, stay inside the shape. Putting
            // background first would paint an unclipped rectangle.
            val shadowedModifier = modifier
                .shadow(
                    elevation = 4.dp,
                    shape = shape,
                    spotColor = AppTheme.colors.shadow
                )
                .background(AppTheme.colors.backgroundPrimary)
            // In this case the styled modifier goes to BannerContent, so the surface sits on the
            // same node that is clickable and padded.
            BannerContent(
                modifier = shadowedModifier,
                title = title,
                text = text,
                subtitle = subtitle,
                icon = icon,
                isAvailable = isAvailable,
                buttonText = buttonText,
                buttonConfig = buttonConfig,
                buttonAction = buttonAction,
                onClick = onClick,
                iconShape = iconShape,
                iconBackgroundColor = iconBackgroundColor
            )
        }
    }
}

/**
 * Plain-text entry point. It takes no shape, iconShape or iconBackgroundColor, so those use
 * BaseIconBanner's defaults.
 */
@Composable
fun IconBanner(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    useCardStyle: Boolean = false,
    subtitle: String? = null,
    icon: Int,
    isAvailable: Boolean = true,
    buttonText: String? = null,
    buttonConfig: IconBannerButtonConfig = IconBannerButtonConfig(),
    buttonAction: (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // A single append yields an unstyled AnnotatedString with the same characters, so "Hello"
    // renders exactly as given.
    BaseIconBanner(
        modifier = modifier,
        title = title,
        text = buildAnnotatedString { append(text) },
        subtitle = subtitle,
        useCardStyle = useCardStyle,
        icon = icon,
        isAvailable = isAvailable,
        buttonText = buttonText,
        buttonConfig = buttonConfig,
        buttonAction = buttonAction,
        onClick = onClick
    )
}

/**
 * Styled-text entry point. The AnnotatedString reaches the body Text with its spans intact.
 */
@Composable
fun IconBanner(
    modifier: Modifier = Modifier,
    title: String,
    text: AnnotatedString,
    subtitle: String? = null,
    useCardStyle: Boolean = false,
    icon: Int,
    isAvailable: Boolean = true,
    shape: Shape = appShapes.card,
    buttonText: String? = null,
    buttonConfig: IconBannerButtonConfig = IconBannerButtonConfig(),
    buttonAction: (() -> Unit)? = null,
    onClick: () -> Unit = {},
    iconShape: W.g_2 = CircleShape,
    iconBackgroundColor: Color = AppTheme.colors.backgroundPrimary,
) {
    // Passes every argument through unchanged. Which overload runs depends on whether text is a
    // String or an AnnotatedString.
    BaseIconBanner(
        modifier = modifier,
        title = title,
        text = text,
        subtitle = subtitle,
        useCardStyle = useCardStyle,
        icon = icon,
        shape = shape,
        isAvailable = isAvailable,
        buttonText = buttonText,
        buttonConfig = buttonConfig,
        buttonAction = buttonAction,
        onClick = onClick,
        iconShape = iconShape,
        iconBackgroundColor = iconBackgroundColor
    )
}
