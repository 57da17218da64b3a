/*
 * Draws the catalog filter toolbar with its title string and a close-or-back icon whose tap calls
 * onBackClicked.
 */
package app.catalogfilter.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uikit.NavigationIcons
import uikit.R
import uikit.composition.toolBarWithTitles

@Composable
fun CatalogFilterToolbar(onBackClicked: () -> Unit) = toolBarWithTitles(
    title = stringResource(R.string.catalog_filter_title),
    navigationIcon = NavigationIcons.OnRegularToolbar.CloseOrBack,
    onNavigationClick = onBackClicked
)
