package buildingstate

import address.building.state.BuildingItem

/**
 * A row of the building selection list: a group's header or a building under it. Written from its
 * callers (no file held it; the list's composables, selection/building/compositions/RadioGroups.kt,
 * named it AddressItem2).
 */
sealed interface BuildingListEntry {
    data class Header(val title: String) : BuildingListEntry
    data class Item(val item: BuildingItem) : BuildingListEntry
}
