/*
 * Shows a full-screen detail view of one block: a toolbar titled with the block's name, then a
 * scrolling column with an optional description, a card with the rating and the monthly
 * statistics, and the block's galleries. The view model comes from Koin and supplies both back
 * navigation and image opening. The screen content gets the image opener as a two-argument
 * function and turns it into a one-argument callback by binding the current Android Context.
 */
package app.report.gallery

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.zalratia.GalleryImageInfo
import com.beldevia.data.model.domain.zalratia.ReportGallery
import com.beldevia.data.model.domain.zalratia.LormeRioBlock
import obsavia.GalleryViewModel
import obsavia.LormeRioDefaults
import org.koin.androidx.compose.getViewModel
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.Toolbar2

@Composable
fun LormeRioDetailedUi(block: LormeRioBlock) {
    val viewModel = getViewModel<GalleryViewModel>()
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Toolbar2(
                title = block.name,
                navigationIcon = LormeRioDefaults.backIcon,
                onNavigationClick = viewModel::goBack
            )
        },
        content = { paddingValues ->
            ScreenContent(block, paddingValues, viewModel::openImage)
        }
    )
}

@Composable
private fun ScreenContent(
    block: LormeRioBlock,
    paddingValues: PaddingValues,
    function: (GalleryImageInfo, Context) -> Unit
) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    val verticalScrollState = rememberScrollState()
    val currentContext = LocalContext.current
    // Both paddings come before verticalScroll, so they stay outside the scrolling area and
    // content never scrolls under the top bar or system bars.
    Column(
        modifier = Modifier
            .padding(paddingValues = paddingValues)
            .padding(horizontal = 20.dp)
            .verticalScroll(verticalScrollState)
    ) {
        // With a null description, both the text and its 32dp spacer are skipped, and the card
        // sits at the top.
        block.description?.let { description ->
            Text(
                text = description,
                color = AppTheme.getColors().textPrimary,
                style = AppTheme.getTypography().body,
            )
            HeightSpacer(height = 32.dp)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.getColors().surface, RoundedCornerShape(4.dp))
                .padding(16.dp)
        ) {
            val ratingData = block.ratingData
            BlockPartRating(data = ratingData)
            HeightSpacer(16.dp)
            // The divider has a 16dp spacer above and below it, which separates the rating part
            // from the statistics inside the same card.
            Divider()
            HeightSpacer(16.dp)
            val list = block.monthlyStatistics
            BlockPartStatistics(statistics = list)
        }
        HeightSpacer(16.dp)
        val list: List<ReportGallery> = block.galleries
        // The callback is rebuilt only when block changes, so GalleryBlocks gets the same lambda
        // instance across recompositions.
        GalleryBlocks(
            galleries = list,
            remember(block) { { info: GalleryImageInfo -> function(info, currentContext) } }
        )
        HeightSpacer(20.dp)
    }
}
