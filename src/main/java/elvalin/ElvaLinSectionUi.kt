/*
 * Shows a "smart apartment" section whose appearance follows the view model's UI state. That state
 * is collected as Compose state, so the section recomposes whenever it changes. On error the
 * section renders nothing. While loading it shows a shimmer placeholder. Otherwise it shows a
 * header above a fixed-height banner card. The card stacks a title with a button over an image,
 * and the button's click is routed to the view model's onBack.
 */
package elvalin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.TextButton
import uikit.composition.HeightSpacer
import components.spacerShimmer
import app.phonedirectory.KoinCompositionHelper
import org.koin.androidx.compose.koinViewModel
import mainpage.ReceiptsStrings
import ui.theme2.AppTheme
import theme.sheetShape

@Composable
fun ElvaLinSectionUi(
    viewModel: ElvaLinSectionViewModel =
        koinViewModel(scope = KoinCompositionHelper.currentScope())
) {
    val state by viewModel.uiState.collectAsState()

    // Error is checked before loading, so when both flags are set nothing is emitted and the
    // section takes no space at all.
    if (state.isError) return

    if (state.isLoading) {
        ShimmerSection()
    } else {
        // The banner button ends up calling viewModel.onBack, passed down through ElvaLinSection,
        // Banner and BannerTitleColumn.
        ElvaLinSection(
            onAction = viewModel::onBack
        )
    }
}

@Composable
private fun ElvaLinSection(onAction: () -> Unit) {
    // Background comes before padding in the modifier chain, so the colour also fills the 20dp
    // padded margin.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.sectionBackground)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header()
        HeightSpacer(16.dp)
        Banner(
            onAction = onAction
        )
    }
}

@Composable
private fun Banner(onAction: () -> Unit) {
    // The card's content is fixed at 108dp high, which is the height the shimmer's second block
    // reproduces.
    Card(
        shape = RoundedCornerShape(24.dp),
        elevation = 12.dp,
        content = {
            Box(
                modifier = Modifier
                    .height(108.dp)
                    .fillMaxWidth()
            ) {
                // Box draws children in order, so the image is painted after the title column and
                // overlaps it wherever the two meet.
                BannerTitleColumn(onAction)
                BannerImage()
            }
        }
    )
}

@Composable
private fun BoxScope.BannerImage() {
    // A null contentDescription marks the image as decorative, so accessibility services skip it.
    Image(
        painter = painterResource(AppTheme.images.elvaLinBanner),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .size(200.dp),
    )
}

@Composable
private fun BannerTitleColumn(onAction: () -> Unit) {
    // fillMaxHeight stretches the column to the Box's 108dp; the text and button stack from the
    // top within it.
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(ReceiptsStrings.bannerTitle),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 14.dp
                ),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bannerTitle
        )
        TextButton(
            text = stringResource(ReceiptsStrings.bannerButton),
            padding = PaddingValues(horizontal = 16.dp),
            size = ButtonSize.SMALL,
            style = ButtonStyle.PRIMARY,
            doOnClick = { onAction() }
        )
    }
}

@Composable
private fun Header() {
    Text(
        text = stringResource(ReceiptsStrings.smartApartmentTitle),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.sectionTitle
    )
}

@Composable
private fun ShimmerSection() {
    // Mirrors ElvaLinSection's layout (same background, 20dp padding, 16dp gap, a 108dp
    // block with 24dp corners). This keeps the size from jumping when loading ends, so change both
    // together.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.sectionBackground)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Placeholder for the Header text, followed by the same 16dp gap the real section uses.
        spacerShimmer(
            Modifier.fillMaxWidth(),
            height = 23.dp,
            shape = sheetShape.textLine
        )
        HeightSpacer(16.dp)
        spacerShimmer(
            Modifier.fillMaxWidth(),
            height = 108.dp,
            shape = RoundedCornerShape(24.dp)
        )
    }
}
