/*
 * Holds list entries, an optional scroll position and the currently selected building.
 */
package address.building.state

import buildingstate.BuildingListEntry
import com.beldevia.data.model.domain.authentication.address.AddressBuilding

data class BuildingListState(
    val items: List<BuildingListEntry>,
    val position: Int?,
    val selected: AddressBuilding?
)
