/*
 * Shows a tappable image banner and picks its layout version from view-model state. The composable
 * gets its view model from Koin, collects its state, and renders either the V1 or the V2 banner
 * content. Both variants get the same fixed height, modifier and click handler, which forwards
 * taps to the view model.
 */
package app.telteria

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.ButtonStyle
import app.premise7.ContactLinks
import app.premise7.DrawableIds
import app.premise7.LayoutIds
import app.premium.compositions.BannerTextColors
import app.premium.compositions.BannerWithImage
import app.uikit.ComposeIconContainer
import org.koin.androidx.compose.koinViewModel
import ui.theme2.AppTheme

/**
 * The default padding puts the divider dimension resource on the start and end, 24 dp below and
 * nothing above; backgroundColor has no default and must always be passed.
 */
@Composable
fun ComfortBeyondBanner(
    padding: PaddingValues = PaddingValues(
        start = dimensionResource(LayoutIds.DIVIDER_LAYOUT),
        end = dimensionResource(LayoutIds.DIVIDER_LAYOUT),
        bottom = 24.dp
    ),
    backgroundColor: Color
) {
    // The view model comes from Koin, so it survives recomposition and keeps one state flow for
    // this banner.
    val viewModel = koinViewModel<ComfortBeyondBannerViewModel>()
    // Collection pauses while the lifecycle is below started, and reading state.value below makes
    // this composable recompose when the flag changes.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()
    // Background is applied before padding, so the given color also fills the padded margin around
    // the banner.
    val modifier = Modifier
        .background(backgroundColor)
        .padding(padding)
    // True selects V2 with its new title, subtitle and image, while false keeps V1 without
    // secondary text.
    if (state.value.newImageEnabled) {
        BannerContentV2(
            height = 122.dp,
            modifier = modifier,
            onClick = viewModel::onNorbeRexBannerClicked,
        )
    } else {
        BannerContentV1(
            height = 122.dp,
            modifier = modifier,
            onClick = viewModel::onNorbeRexBannerClicked,
        )
    }
}

/**
 * Original layout: title, button text and image, with only the title color set in textColors.
 */
@Composable
private fun BannerContentV1(
    height: Dp,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    BannerWithImage(
        height = height,
        title = stringResource(ContactLinks.comfortBeyondTitle),
        textButton = stringResource(ContactLinks.comfortBeyondDescription),
        onClick = onClick,
        modifier = modifier,
        backgroundColor = AppTheme.colors.background,
        textColors = BannerTextColors(
            title = AppTheme.colors.textPrimary
        ),
        image = ComposeIconContainer.ResContainer(DrawableIds.comfortBeyondImage),
        stylePrimaryButton = ButtonStyle.SECONDARY,
    )
}

/**
 * Like V1, but it adds a short description as secondary text, colors it with the secondary text
 * color, and uses the new title and image resources.
 */
@Composable
private fun BannerContentV2(
    height: Dp,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    BannerWithImage(
        height = height,
        title = stringResource(ContactLinks.comfortBeyondTitleNew),
        textButton = stringResource(ContactLinks.comfortBeyondDescription),
        onClick = onClick,
        modifier = modifier,
        secondaryText = stringResource(ContactLinks.comfortBeyondShortDescription),
        backgroundColor = AppTheme.colors.background,
        textColors = BannerTextColors(
            title = AppTheme.colors.textPrimary,
            subtitle = AppTheme.colors.textSecondary
        ),
        image = ComposeIconContainer.ResContainer(DrawableIds.comfortBeyondImageNew),
        stylePrimaryButton = ButtonStyle.SECONDARY,
    )
}
