/*
 * Adds one lazy-list item showing the catalog's total count at the row's start and the current
 * sort as a clickable link at its end.
 */
package app.catalog.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonIconPadding
import app.button.LinkButton
import app.uikit.AppIcons
import ui.theme2.AppTheme

/**
 * totalPremises and sortName are already-formatted strings shown as given, so any counting or
 * wording happens in the caller.
 */
fun LazyListScope.itemCatalogListStats(contentPaddings: PaddingValues, totalPremises: String, sortName: String, onSortClicked: () -> Unit) {
    item {
        CatalogListStats(contentPaddings, totalPremises, sortName, onSortClicked)
    }
}

@Composable
private fun CatalogListStats(contentPaddings: PaddingValues, totalPremises: String, sortName: String, onSortClicked: () -> Unit) {
    // SpaceBetween pushes the two children to opposite edges, and the extra 12 dp top and 8 dp
    // bottom padding add to contentPaddings.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(contentPaddings)
            .padding(top = 12.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TotalItems(totalPremises)
        ListSortVariantButton(sortName, onSortClicked)
    }
}

@Composable
private fun TotalItems(totalPremises: String) {
    Text(text = totalPremises, style = AppTheme.typography.subtitle, color = AppTheme.colors.textSecondary)
}

@Composable
private fun ListSortVariantButton(sortName: String, onSortClicked: () -> Unit) {
    // The sort icon sits before the sort name, and clicking it calls onSortClicked without passing
    // a value.
    LinkButton(text = sortName, icon = AppIcons.ic_sort, iconPosition = ButtonIconPadding.Start, doOnClick = onSortClicked)
}
