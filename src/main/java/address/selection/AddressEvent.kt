/*
 * Models two user events on an address field: typed input text, and a selection with a search
 * flag.
 */
package address.selection

sealed class AddressEvent {

    data class InputEvent(
        val item: AddressItemUi,
        val value: String,
    ) : AddressEvent()

    data class SelectEvent(
        val item: AddressItemUi,
        val useSearch: Boolean,
    ) : AddressEvent()
}
