/*
 * Renders the main page's receipts and meters banners as two equal-width cards in one row. The
 * public entry point gets its view model from Koin and collects its UI state. It composes the row
 * only when that state reports itself available, and it forwards clicks on either card to the view
 * model. The private row gives both cards one shared weighted, rounded background, so they split
 * the width evenly.
 */
package app.mainpage.receipts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.logging.Logger
import app.mainpage.R
import app.receipts2.ReceiptsAndMetersUiState
import ui.theme2.AppTheme
import org.koin.androidx.compose.koinViewModel
import receipts.card.MetersCard
import receipts.card.ReceiptCard

@Composable
fun ReceiptsAndMetersSectionUi(
    padding: PaddingValues = PaddingValues(
        start = dimensionResource(R.dimen.horizontal_padding),
        end = dimensionResource(R.dimen.horizontal_padding),
        bottom = 24.dp
    )
) {
    val receiptsAndMetersViewModel: MainPageViewModel = koinViewModel()
    // collectAsState recomposes this function on every new state emission, so the availability
    // check below is re-evaluated each time.
    val uiState by receiptsAndMetersViewModel.uiState.collectAsState()

    if (uiState.isAvailable()) {
        BannersRow(
            state = uiState,
            padding = padding,
            onReceiptsBannerClick = { receiptsAndMetersViewModel.onReceiptsBannerClicked() },
            onMetersBannerClick = { receiptsAndMetersViewModel.onMetersBannerClicked() }
        )
    } else {
        // Nothing is drawn in this branch, and the warning is logged again on every composition
        // while the state stays unavailable.
        Logger.warn("Meters and receipts premium section is disabled. Check feature toggles to enable it.")
    }
}

@Composable
private fun BannersRow(
    state: ReceiptsAndMetersUiState,
    shape: Shape = RoundedCornerShape(12.dp),
    color: Color = AppTheme.colors.cardBackground,
    padding: PaddingValues = PaddingValues(horizontal = dimensionResource(R.dimen.horizontal_padding)),
    onReceiptsBannerClick: () -> Unit = {},
    onMetersBannerClick: () -> Unit = {}
) {
    // The background is applied before the padding, so the padded margin shows the theme
    // background. The row's height is fixed to the tallest child's maximum intrinsic height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.background)
            .padding(padding)
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both banners share the same weighted, shaped background
        val bannerModifier = Modifier
            .weight(1.0f)
            .background(
                color = color,
                shape = shape
            )
        // With weight 1 on both cards and an 8dp gap, a 328dp content width gives each card 160dp.
        ReceiptCard(state.receipts, shape, color, bannerModifier, onReceiptsBannerClick)
        MetersCard(state.meters, shape, color, bannerModifier, onMetersBannerClick)
    }
}
