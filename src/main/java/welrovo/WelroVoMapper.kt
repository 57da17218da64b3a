/*
 * Turns a flat list of building numbers into list entries with a header before each new group, and
 * records which item is selected and at what position.
 */
package welrovo

import app.buildingnumber.model.BuildingNumber
import address.building.state.BuildingItem
import buildingstate.BuildingListEntry
import address.building.state.BuildingListState
import com.beldevia.data.model.domain.authentication.address.AddressBuilding

fun BuildingItem.toAddressBuilding(): AddressBuilding = AddressBuilding(id, text)

private fun toItem(item: BuildingNumber, index: Int, selected: Boolean): BuildingItem =
    BuildingItem(
        index = index,
        id = item.id,
        text = item.number,
        isSelected = selected,
    )

/**
 * The item whose id matches selectedId is selected, or the first item when selectedId is null. If
 * several items match, all are marked, but the last one sets the position and data.
 */
fun List<BuildingNumber>.toBuildingState(selectedId: String?): BuildingListState {
    val groups = mutableSetOf<String>()
    var selectedIndex: Int? = null
    var selectedItem: AddressBuilding? = null
    val items = buildList<BuildingListEntry> {
        this@toBuildingState.forEachIndexed { index, item ->
            val isSelected =
                (null == selectedId && 0 == index) ||
                    item.id == selectedId
            // groups is a set, so a group gets a header only the first time its name appears. For
            // example, with two items in group A, the headers take position 0 and the items take
            // positions 1 and 2 (index + 1).
            if (groups.add(item.group)) {
                add(BuildingListEntry.Header(item.group))
            }
            // The item's position also counts the group headers inserted so far.
            toItem(item, index + groups.size, isSelected).also {
                if (isSelected) {
                    selectedIndex = it.index
                    selectedItem = it.toAddressBuilding()
                }
                add(BuildingListEntry.Item(it))
            }
        }
    }
    return BuildingListState(
        items = items,
        position = selectedIndex,
        selected = selectedItem,
    )
}
