/*
 * Draws a loyalty banner where a tap anywhere on it, or on its small button, calls the same onJoin
 * callback. The public composable reads its own width limit with BoxWithConstraints and compares
 * it with half the window width. Based on that, it picks a wide or narrow background image. It
 * then layers bottom-aligned title, subtitle and button over that image. Text comes from string
 * resources and styling from AppTheme; the private helpers hold no state.
 */
package banner2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.TextButton
import app.uikit.FilterStrings
import ui.theme2.AppTheme

@Composable
private fun BackgroundImage(
    painter: Painter,
    heightFraction: Float
) {
    // Decorative, so there is no content description; the caller sets the height fraction to match
    // the chosen image variant.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxHeight(heightFraction)
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun JoinButton(
    label: String,
    onJoin: () -> Unit,) {
    // Turns off Material3's minimum touch-target enforcement in this scope, so components that
    // read it are not enlarged and the small button stays compact.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        TextButton(text = label, size = ButtonSize.SMALL, onClick = onJoin)
    }
}

@Composable
private fun BannerTitles(titleText: String, subtitleText: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = titleText,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        Text(
            text = subtitleText,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body
        )
    }
}

@Composable
private fun ForegroundContent(
    titleText: String,
    subTitleText: String,
    buttonLabel: String,
    onJoin: () -> Unit
) {
    // Fills the whole banner and pushes titles and button to the bottom edge, 12dp in from each
    // side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(12.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        BannerTitles(
            titleText = titleText,
            subtitleText = subTitleText
        )
        JoinButton(
            label = buttonLabel,
            onJoin = onJoin
        )
    }
}

@Composable
fun JoinToLoyaltyBannerV2(
    modifier: Modifier = Modifier,
    onJoin: () -> Unit = {}
) {
    // Window width converted from pixels to dp
    val screenWidthPx = LocalDensity.current.run { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }
    // Round-trips through whole pixels, so screenWidth is the window width in dp snapped to the
    // pixel grid, e.g. 360dp at density 2.75 gives 990px and back to 360dp.
    val screenWidth = LocalDensity.current.run { screenWidthPx.toDp() }

    // The whole surface is clickable with a ripple, and a null interaction source lets the ripple
    // manage its own.
    BoxWithConstraints(
        modifier = modifier
            .clickable(interactionSource = null, indication = ripple(), onClick = onJoin),
        contentAlignment = Alignment.Center
    ) {
        val imgWidth = screenWidth / 2
        // For a 360dp window the threshold is 180dp: a 200dp-wide banner gets the wide image at
        // full height, a 150dp one gets the narrow image at half height.
        val (image, heightFraction) = when {
            maxWidth > imgWidth -> AppTheme.images.loyaltyBannerWide to 1.0f
            else ->  AppTheme.images.loyaltyBannerNarrow to 0.5f
        }

        BackgroundImage(
            painter = painterResource(image),
            heightFraction = heightFraction
        )

        // Declared after the image, so the box draws this text and button on top of it.
        ForegroundContent(
            titleText = stringResource(FilterStrings.loyaltyBannerTitle),
                subTitleText = stringResource(FilterStrings.loyaltyBannerSubtitle),
            buttonLabel = stringResource(FilterStrings.loyaltyBannerButton),
            onJoin = onJoin
        )
    }
}
