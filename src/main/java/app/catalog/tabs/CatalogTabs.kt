/*
 * Adds one lazy-list item that shows a scrollable tab row built from an array of property types.
 * addCatalogTabs wraps renderTabs in that item, and toTabs turns each type into a Tab carrying its
 * id and localized name.
 */
package app.catalog.tabs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.listing2.PropertyType
import app.tabs.Tab
import app.tabs.Tabs

@Composable
private fun renderTabs(
    contentPaddings: PaddingValues,
    pages: Array<PropertyType>,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
) {

    Tabs(
        modifier = Modifier.padding(contentPaddings),
        tabs = pages.toTabs(),
        selectedTabIndex = selectedTab,
        scrollable = true,
        onTabSelected = onTabSelected
    )

}

fun LazyListScope.addCatalogTabs(
    contentPaddings: PaddingValues,
    pages: Array<PropertyType>,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
) {
    // The selected index and the callback pass straight through to Tabs; this file keeps no
    // selection state, so selectedTab always comes from the caller.
    item {
        renderTabs(contentPaddings, pages, selectedTab, onTabSelected)
    }
}

@Composable
private fun Array<PropertyType>.toTabs() = map { type ->
    Tab(type.id, stringResource(type.nameRes))
}
