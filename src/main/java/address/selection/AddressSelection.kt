package address.selection

/**
 * One chosen item per address level; all five are required and non-null.
 */
class AddressSelection(
    val projectItem: AddressDataItem,
    val streetItem: AddressDataItem,
    val buildingItem: AddressDataItem,
    val miriTroItem: AddressDataItem,
    val premiseItem: AddressDataItem
)
