/*
 * Shows a tappable banner row whose look depends on state collected from a view model. While
 * loading it shows a shimmer placeholder, and once a service is present it shows a text column
 * beside a cropped image, with taps sent to the view model's openDestination. When the banner is
 * disabled nothing is drawn and only an info log is written. An enabled, non-loading state with no
 * service draws nothing and is logged as an error.
 */
package app.premium3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.spacerShimmer
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import app.premise7.ContactLinks
import premium.Drawables
import ui.theme2.AppTheme

@Composable
private fun BannerImage() {
    val painter = painterResource(Drawables.telteRiaImage)
    // A height of 84dp with aspect ratio 1.4 gives a width of about 117.6dp; Crop fills that box
    // and trims any overflow of the drawable.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .height(84.dp).aspectRatio(1.4f)
            .clip(RoundedCornerShape(12.dp)),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun BannerText(modifier: Modifier = Modifier) {
    // The end padding keeps the text off the image, and the caller's modifier supplies the width
    // share.
    Column(
        modifier = modifier
            .padding(end = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(ContactLinks.telteRiaTitle),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.titleMedium,
            lineHeight = 1.25.em,
        )
        Text(
            text = stringResource(ContactLinks.telteRiaSubtitle),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun TelteRia(
    paddings: PaddingValues,
) {
    val viewModel = koinViewModel<TelteRiaViewModel>()
    // Collection pauses while the lifecycle is below STARTED, and each new state reruns the branch
    // below.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()

    // The order of checks matters: disabled wins over loading, and loading wins over a present
    // service, so a loading state that still holds a service shows the shimmer.
    if (!state.isBannerEnabled) {
        Logger.info("Comfort banner disabled")
    } else if (state.isLoading) {
        TelteRiaShimmer(paddings)
    } else if (state.service != null) {
        TelteRiaContent(
            paddings = paddings,
            onClick = { viewModel.openDestination() },
        )
    } else {
        // Reached when the banner is enabled, not loading, and has a null service.
        Logger.error("Unexpected state of comfort banner. STATE = $state")
    }
}

@Composable
private fun TelteRiaContent(
    paddings: PaddingValues = PaddingValues(),
    onClick: () -> Unit,
) {
    // The caller paddings are applied before the clip, so that margin keeps the page background,
    // while the clip, click area and surface color cover only the inner card.
    Row(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .padding(paddings)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            // Clickable without a visual indication
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .background(AppTheme.colors.surface)
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 12.dp,
                bottom = 16.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text all the width the fixed-size image leaves.
        BannerText(Modifier.weight(1f))
        BannerImage()
    }
}

@Composable
private fun TelteRiaShimmer(
    paddings: PaddingValues,
) {
    // Uses the same background-then-padding order as the content, at a fixed 112dp height.
    spacerShimmer(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .padding(paddings)
            .fillMaxWidth()
            .height(112.dp)
            .clip(AppTheme.shapes.medium),
    )
}
