/*
 * Lays out the categories page as one scrolling grid: a full-width search bar, then the banners,
 * then a full-width title, then the category cells. Screen state comes in as BannersState and
 * CategoriesState and goes to itemBanners and itemsCategories. Taps leave only through the three
 * callbacks. The caller's paddingValues pads the grid from outside, while contentPadding pads the
 * content inside the scrolling area.
 */
package app.categories.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.categories_page.Category
import app.home.state.BannersState
import app.home.state.CategoriesState
import app.categories.ui2.itemsCategories
import app.resources.R
import com.beldevia.data.model.domain.categories_page.Service
import banners.itemBanners
import ui.tabbar.tabHeight
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import ui.padding.plus

@Composable
fun CategoriesPageContent(
    paddingValues: PaddingValues,
    bannersState: BannersState,
    categoriesState: CategoriesState,
    onSearchClicked: () -> Unit,
    onBannerClicked: (Service) -> Unit,
    onCategoryClicked: (Category) -> Unit,
) {
    // The same horizontal padding goes into the grid's start and end content padding and into
    // itemBanners. The navigation bar insets are then joined onto the padding with plus.
    val bannerHorizontalPadding = dimensionResource(R.dimen.horizontal_padding)
    // The bottom padding leaves room for the tab bar
    val contentPadding = PaddingValues(
        start = bannerHorizontalPadding,
        top = dimensionResource(R.dimen.vertical_padding),
        end = bannerHorizontalPadding,
        bottom = dimensionResource(R.dimen.vertical_padding) + tabHeight
    ).plus(WindowInsets.navigationBars.asPaddingValues())

    // The column count comes from an integer resource, so it can vary by configuration. Items
    // spanned with maxLineSpan take a whole row whatever that count is.
    LazyVerticalGrid(
        columns = GridCells.Fixed(integerResource(R.integer.categories_columns)),
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            item(span = { GridItemSpan(maxLineSpan) }) {
                // The search bar and the title each fill a whole row. The banner items and the
                // category cells are added by their own helpers between and after them.
                GridSearch(onClick = onSearchClicked)
            }
            itemBanners(
                bannersState = bannersState,
                horizontalContentPadding = bannerHorizontalPadding,
                onItemClick = onBannerClicked
            )
            item(span = { GridItemSpan(maxLineSpan) }) {
                CategoryTitle()
            }

            itemsCategories(categoriesState, onCategoryClicked)
        }
    )
}

/**
 * Puts a 12 dp gap under the search bar. This adds to the grid's 8 dp row spacing, so the bar sits
 * further from the banners.
 */
@Composable
private fun GridSearch(onClick: () -> Unit) {
    Column {
        CategoriesPageSearch(onClick = onClick)
        HeightSpacer(height = 12.dp)
    }
}

/**
 * Heading placed directly above the category cells. Its 12 dp vertical padding adds to the 8 dp
 * grid spacing on both sides.
 */
@Composable
private fun CategoryTitle() {
    Text(
        text = stringResource(R.string.categories_title),
        modifier = Modifier.padding(vertical = 12.dp),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.h6
    )
}
