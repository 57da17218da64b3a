package composition.items

import androidx.compose.runtime.Composable
import app.filter5.FilterChips
import app.filter5.FilterChipsChoice
import app.filter5.LayoutMode
import app.search.filter.CatalogFilterEvent
import app.search.filter.FilterItem
import filter.Choice

/**
 * A filter row whose choices are switched on and off in place (the rooms): each offered choice is a
 * chip; a tap sends SwitchClickEvent with the row's title.
 */
@Composable
fun SwitchItemUi(
    itemData: FilterItem.SwitchItem,
    processEvent: (CatalogFilterEvent, String) -> Unit,
) {
    val title = itemData.title.getTextValue()
    FilterChips(
        title = title,
        choices = itemData.choiceList.map { FilterChipsChoice(it.value, it.label) },
        selectedChoices = itemData.selectedList.map { FilterChipsChoice(it.value, it.label) },
        type = LayoutMode.ROW,
        onShowAllClicked = {},
        onChoiceClicked = { processEvent(CatalogFilterEvent.SwitchClickEvent(itemData, Choice(it.value, it.label)), title) },
    )
}
