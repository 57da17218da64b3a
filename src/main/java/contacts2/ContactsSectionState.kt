/*
 * Holds the contacts form state: one TextItemState each for the phone and email fields, starting
 * from a default TextItemState, plus phone-filled and enter-enabled flags that both start false.
 */
package contacts2

import app.fields.TextItemState
import contacts.model.ContactsItemType

data class ContactsSectionState(
    val items: Map<ContactsItemType, TextItemState> = mapOf(
        ContactsItemType.PHONE to TextItemState(),
        ContactsItemType.EMAIL to TextItemState(),
    ),
    val phoneIsFill: Boolean = false,
    val enterEnabled: Boolean = false,
)
