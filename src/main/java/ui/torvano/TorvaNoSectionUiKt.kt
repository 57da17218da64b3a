/*
 * Shows unpaid service items from a view model's UI state in a collapsible section whose body is a
 * horizontally scrolling grid of one or two rows. TorvaNoSection collects the state and forwards
 * the items and loading flag to TorvaNoItems. TorvaNoItems stores the measured item height in
 * local state and sizes the grid from it. While loading, it shows shimmer placeholders instead of
 * the grid. Each cell is a ButtonCell with an avatar, and a divider follows items at even indices.
 */
package ui.torvano

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.uikit.ComposeIconContainer
import avatars.Avatar
import avatars.AvatarSize
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import mainpage.Dimens
import mainpage.ReceiptsStrings
import cell.ButtonCell
import app.mainpage.composition.CollapsableSection
import shimmer.spacerShimmer
import uikit.composition.WidthSpacer
import feature.payments.ServiceScreen
import com.beldevia.data.model.domain.main_page.TorvaNoSectionItem
import app.phonedirectory.KoinCompositionHelper
import org.koin.androidx.compose.koinViewModel
import app.ids.pxToDp

@Composable
fun TorvaNoSection(
    viewModel: TorvaNoViewModel = koinViewModel(scope = KoinCompositionHelper.scope),
    containerEventsHolder: ServiceScreen
) {
    val state = viewModel.uiState.collectAsState().value
    // The section is hidden when the state reports an error or has no data. A click on the title
    // toggles it open or closed through the view model.
    CollapsableSection(
        titleId = ReceiptsStrings.torvaNoTitle,
        isOpened = state.open,
        isEmpty = state.data.isEmpty(),
        isLoading = state.loading,
        noContentPadding = true,
        isHidden = state.error || state.data.isEmpty(),
        onTitlesClicked = viewModel::toggleSection
    ) {
        TorvaNoItems(
            loading = state.loading,
            items = state.data,
            paymentClicked = containerEventsHolder::onShow
        )
    }
}

/**
 * Returns true for zero-based even indices: index 0 gives 1 % 2 = 1, so true; index 1 gives 2 % 2
 * = 0, so false.
 */
private fun isIndexEven(index: Int) = !((index + 1).toFloat() % 2 == 0f)

@Composable
fun TorvaNoItems(
    loading: Boolean,
    items: List<TorvaNoSectionItem>,
    paymentClicked: () -> Unit
) {
    // Measured item height in px; the grid height is derived from it once known
    var state by remember { mutableStateOf(0) }
    // The first value is used as the grid height. Before any item is measured, the grid is 60.dp
    // with one row so the first item can be laid out and report its height. With two or more
    // items, the height is doubled for two rows, so a converted height of 80 gives a 160.dp grid.
    val (horizontalPadding, spanCount) = when {
        state == 0 -> 60.dp to 1
        items.size >= 2 -> state.pxToDp().dp * 2 to 2
        else -> state.pxToDp().dp to 1
    }
    BoxWithConstraints {
        // With at most two items, the card spans the width minus the 20.dp content padding on each
        // side, so 400.dp gives 360.dp. With more items, it takes 70%, so 400.dp gives 280.dp and
        // part of the next column stays visible.
        val width = if (items.size <= 2) this.maxWidth - 40.dp
        else this.maxWidth * 0.7f
        if (loading) showShimmer(width)
        else LazyHorizontalGrid(
            rows = GridCells.Fixed(spanCount),
            modifier = Modifier
                .fillMaxWidth()
                .height(horizontalPadding),
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            content = {
                itemsIndexed(items) { index, item ->
                    Column(
                        modifier = Modifier.onSizeChanged {
                            // Zero heights are skipped so the grid never falls back to the 60.dp
                            // initial layout. Unchanged heights are skipped so the state is not
                            // rewritten with the same value. When items differ in height, the last
                            // one measured wins.
                            if (it.height != 0 && it.height != state) state = it.height
                        }
                    ) {
                        UnpaidServiceItem(item, width, paymentClicked)
                        if (isIndexEven(index)) Divider(width)
                    }
                }
            }
        )
    }
}

@Composable
fun UnpaidServiceItem(
    item: TorvaNoSectionItem,
    width: Dp,
    paymentClicked: () -> Unit
) {
    val icon = item.icon
    // Items without an icon URL fall back to a bundled resource icon.
    val image = if (icon != null) ComposeIconContainer.UrlContainer(icon)
    else ComposeIconContainer.ResContainer(Dimens.unpaidServiceIcon)
    // The sum is converted with toInt before it is formatted into the title string.
    ButtonCell(
        title = stringResource(ReceiptsStrings.unpaidServiceSum, item.sum.toInt()),
        subtitle = item.name,
        buttonText = stringResource(ReceiptsStrings.unpaidServiceAction),
        modifier = Modifier
            .width(width),
        onClick = { paymentClicked() },
        icon = {
            Avatar(
                size = AvatarSize.MEDIUM,
                icon = image
            )
        }
    )
}

@Composable
private fun Divider(
    width: Dp,
) {
    Row(
        modifier = Modifier
            .width(width)
            .padding(vertical = 8.dp)
    ) {
        // The 60.dp inset starts the separator line away from the cell's leading edge. The 1.dp
        // line fills the rest of the given width.
        WidthSpacer(60.dp)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppTheme.colors.separator)
        )
    }
}

@Composable
private fun showShimmer(width: Dp) = Column {
    spacerShimmer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        width = 48.dp,
        shape = ThemeShapes.sheetShape.medium
    )
    Divider(width = width)
    spacerShimmer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        width = 48.dp,
        shape = ThemeShapes.sheetShape.medium
    )
}
