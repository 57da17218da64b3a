/*
 * Renders a chips filter item through FilterChips and forwards chip clicks and show-all taps to
 * the caller's handler, each paired with the item's title. Before rendering, the item is trimmed
 * to at most eight visible chips. Selected choices always come first, then unselected ones fill
 * the remaining slots in their original order. If eight or more choices are already selected,
 * every selected one is shown and no unselected ones are added.
 */
package composition.items

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter5.FilterChips
import app.filter5.FilterChipsChoice
import app.filter5.LayoutMode
import app.search.filter.CatalogFilterEvent
import app.search.filter.FilterItem
import filter.Choice

@Composable
fun ChipsItemUi(
    itemData: FilterItem.ChipsItem,
    processEvent: (CatalogFilterEvent, String) -> Unit,
    layoutMode: LayoutMode = LayoutMode.FLOW_ROW,
    isDisabled: Boolean = false,
) {
    val title = itemData.title.getTextValue()
    // The 20dp horizontal padding applies only in ROW mode, and it is passed both as content
    // padding and as the outer modifier.
    val padding = if (layoutMode == LayoutMode.ROW) PaddingValues(
        horizontal = 20.dp
    ) else PaddingValues()

    val visibleChips = getVisibleChips(itemData)
    FilterChips(
        title = title,
        contentPadding = padding,
        showHeader = isDisabled,
        type = layoutMode,
        choices = visibleChips.map {
            FilterChipsChoice(it.value, it.label)
        },
        selectedChoices = itemData.selectedList.map { FilterChipsChoice(it.value, it.label) },
        modifier = Modifier.padding(padding),
        onChoiceClicked = {
            processEvent(
                CatalogFilterEvent.ChipsClickEvent(itemData, Choice(it.value, it.label)),
                title
            )
        },
        onShowAllClicked = { processEvent(CatalogFilterEvent.ChipsShowAllEvent(itemData), title) }
    )
}

private fun getVisibleChips(itemData: FilterItem.ChipsItem) : List<Choice> {
    // Returning here skips the fill step, so a list of eight or more selected choices is never cut
    // down.
    if(itemData.selectedList.size >= 8) return itemData.selectedList

    // Removal relies on Choice equality, so a duplicate in choiceList that matches a selected
    // choice is also dropped.
    val availableChips = itemData.choiceList.filterNot { itemData.selectedList.contains(it) }
    // With 3 selected and 10 available, 5 more are needed; with only 2 available the count is
    // capped at 2, which keeps subList in range.
    val neededChips = (8 - itemData.selectedList.size).coerceAtMost(availableChips.size)
    return itemData.selectedList + availableChips.subList(fromIndex = 0, toIndex = neededChips)

}
