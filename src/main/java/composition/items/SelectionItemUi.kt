/*
 * Renders a selection filter item as a header followed by a multi-select field listing the
 * selected values. Tapping the field sends a SelectionShowAllEvent, and deleting sends a
 * SelectionDeleteEvent. Both events carry the item's title. For the SECTION key, each label is
 * formatted through a string resource from the group title and the choice label.
 */
package composition.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.catalogfilter.ui.ItemHeader
import app.search.filter.CatalogFilterEvent
import app.search.filter.FilterItem
import filter.FilterKey
import resources.R
import ui.theme2.AppTheme
import uikit.composition.SelectItem
import uikit.composition.HeightSpacer
import uikit.composition.multiSelectField

@Composable
fun SelectionItemUi(
    itemData: FilterItem.SelectionItem,
    processEvent: (CatalogFilterEvent, String) -> Unit,
) {
    val title = itemData.title.getTextValue()
    ItemHeader(title = itemData.title)
    HeightSpacer(12.dp)
    // The values are rebuilt from selectedList on every recomposition.
    val values = getSelectFiledValues(itemData)
    multiSelectField(
        values,
        title = stringResource(R.string.selection_hint),
        textColor = AppTheme.colors.fieldColor,
        onClick = { processEvent(CatalogFilterEvent.SelectionShowAllEvent(itemData), title) },
        onDelete = { processEvent(CatalogFilterEvent.SelectionDeleteEvent(itemData), title) }
    )
}

// For sections each value is shown together with the title of its group; values without a group get an empty label
@Composable
private fun getSelectFiledValues(
    itemData: FilterItem.SelectionItem,
) = if(itemData.type == FilterKey.SECTION) {
    itemData.selectedList.map { choice ->
        val groupTitle = itemData.groups.firstOrNull { choice.value in it.values }?.title
        val label = groupTitle?.let { stringResource(R.string.section_choice_format, it, choice.label) }
        SelectItem(choice.value, label ?: "")
    }
} else {
    // Every other key shows each choice with its own label.
    itemData.selectedList.map { SelectItem(it.value, it.label) }
}
