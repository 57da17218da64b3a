/*
 * Pairs the option list for one address field with that field's UI state.
 */
package address.selection

data class AddressDataItem<T>(
    val list: List<T>,
    val itemUi: AddressItemUi,
)
