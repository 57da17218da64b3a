/*
 * Shows building entries as one scrolling column: header entries become group titles, item entries
 * become radio buttons. RadioGroups holds scroll state and padding and hands rows to
 * radioGroupItems; a click returns the item's BuildingItem to the caller, and the checked mark
 * comes from each item's isSelected, not selectedIndex.
 */
package selection.building.compositions

import buildingstate.BuildingListEntry
import address.building.state.BuildingItem
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import resources.Dimens
import ui.theme2.AppTheme
import uikit.composition.TextRadioButton

@Composable
internal fun RadioGroups(
    paddings: PaddingValues,
    data: List<BuildingListEntry>,
    selectedIndex: Int,
    onItemClicked: (BuildingItem) -> Unit
) {

    // selectedIndex, counted over headers too, only sets the first visible row when the state is
    // created; later changes don't scroll.
    val state = rememberLazyListState(selectedIndex)
    val contentPadding = PaddingValues(
        horizontal = dimensionResource(Dimens.horizontalPadding),
        vertical = 8.dp
    )

    LazyColumn(
        modifier = Modifier
            .padding(paddings)
            .fillMaxSize(),
        state = state,
        contentPadding = contentPadding
    ) {
        radioGroupItems(data, onItemClicked)
    }
}

private fun LazyListScope.radioGroupItems(
    list: List<BuildingListEntry>,
    onItemClicked: (BuildingItem) -> Unit
) {

    items(
        count = list.size,
        key = { itemKey(list[it]) },
        contentType = { null },
    ) {
        when (val item = list[it]) {
            is BuildingListEntry.Header -> GroupName(item.title)
            is BuildingListEntry.Item -> GroupRadioButton(item) { onItemClicked(it) }
        }
    }
}

/**
 * LazyColumn needs unique keys, so no two entries in one list may share a hash code.
 */
private fun itemKey(item: BuildingListEntry): Any {
    return item.hashCode()
}

@Composable
private fun GroupName(name: String) {
    Text(
        text = name,
        modifier = Modifier.padding(vertical = 8.dp),
        color = AppTheme.colors.primaryText,
        style = AppTheme.typography.subtitle
    )
}

@Composable
private fun GroupRadioButton(
    item: BuildingListEntry.Item,
    onItemClicked: (BuildingItem) -> Unit
) {
    TextRadioButton(
        text = item.item.text,
        onClick = remember(item.item) {
            {
                onItemClicked(item.item)
            }
        },
        selected = item.item.isSelected,
        enabled = true
    )
}
