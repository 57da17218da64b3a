/*
 * Groups five AddressDataItem values, one each for project, street, building, miriTro and premise,
 * under read-only properties.
 */
package address.selection

import com.beldevia.data.model.domain.authentication.address.AddressItem

class AddressSelection(
    val projectItem: AddressDataItem<AddressItem>,
    val streetItem: AddressDataItem<AddressItem>,
    val buildingItem: AddressDataItem<AddressItem>,
    val miriTroItem: AddressDataItem<AddressItem>,
    val premiseItem: AddressDataItem<AddressItem>
)
