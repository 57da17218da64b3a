/*
 * Adds one lazy-list item holding the catalog toolbar row: a stretching filters button with a
 * count badge, followed by a square button that switches card size. All state comes in as
 * parameters, and clicks go back to the caller through the two callbacks, so the caller owns the
 * filter count, the enabled flag and the current card size.
 */
package app.catalog.tabs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.BadgeButton
import app.button.ButtonShape
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.ImageButton
import app.listing2.Size
import app.premises3.R

/**
 * Extension function for LazyListScope to add Filter and list/grid action for the catalog
 */
@Suppress("LabeledExpression")
fun LazyListScope.itemCatalogListActions(
    enabled: Boolean,
    contentPaddings: PaddingValues,
    currentCardSize: Size,
    badgeCount: Int,
    onFiltersClicked: () -> Unit,
    onCardSizeChanged: () -> Unit
) {
    // The whole row is a single item, so it scrolls with the list rather than staying pinned.
    item {
        CatalogListActions(enabled, contentPaddings, currentCardSize, badgeCount, onFiltersClicked, onCardSizeChanged)
    }
}

@Composable
private fun CatalogListActions(
    enabled: Boolean,
    contentPaddings: PaddingValues,
    currentCardSize: Size,
    badgeCount: Int,
    onFiltersClicked: () -> Unit,
    onCardSizeChanged: () -> Unit
) {
    // Paddings stack: contentPaddings applies first, then 20 dp is added on top and bottom, so a
    // caller passing 16 dp vertical gets 36 dp on each side.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(contentPaddings)
            .padding(vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the filters button receives enabled; the card-size button is built without that
        // flag.
        FiltersButton(enabled, badgeCount, onFiltersClicked)
        // Placed after the weighted filters button, so it keeps its own width at the row's end.
        ListVariantButton(currentCardSize, onCardSizeChanged)
    }
}

/**
 * The RowScope receiver is needed for Modifier.weight, which gives this button all width left
 * after the card-size button is measured.
 */
@Composable
private fun RowScope.FiltersButton(enabled: Boolean, badgeCount: Int, onFiltersClicked: () -> Unit) {
    // Empty PaddingValues leaves spacing to the row, and the 8 dp gap comes from the card-size
    // button's start padding.
    BadgeButton(
        paddingValues = PaddingValues(),
        text = stringResource(R.string.catalog_filters),
        iconRes = R.drawable.ic_filters,
        count = badgeCount,
        modifier = Modifier.weight(1f),
        size = ButtonSize.MEDIUM,
        enabled = enabled,
        doOnClick = onFiltersClicked
    )
}

/**
 * onCardSizeChanged takes no argument, so the caller decides which size comes next.
 */
@Composable
private fun ListVariantButton(currentCardSize: Size, onCardSizeChanged: () -> Unit) {
    // The icon shows the current state: Size.SMALL picks the small icon, and any other Size picks
    // the default one.
    ImageButton(
        iconRes =
        if (currentCardSize == Size.SMALL) {
            R.drawable.ic_card_size_small
        } else {
            R.drawable.ic_card_size_default
        },
        paddingValues = PaddingValues(start = 8.dp),
        style = ButtonStyle.SECONDARY,
        buttonShape = ButtonShape.SQUARE,
        doOnClick = onCardSizeChanged
    )
}
