/*
 * Screen state is either Loading or Content; being sealed, a when over it needs only these two
 * cases.
 */
package address.building.state

import buildingstate.BuildingListEntry
import com.beldevia.data.model.domain.authentication.address.AddressBuilding

sealed interface BuildingScreenState {
    data object Loading : BuildingScreenState
    /**
     * Both the selected index and selected building are nullable, so content can show with nothing
     * chosen.
     */
    data class Content(
        val groups: List<BuildingListEntry>,
        val isApplyEnabled: Boolean,
        val selectedItemIndex: Int?,
        val selectedItemData: AddressBuilding?
    ) : BuildingScreenState
}
