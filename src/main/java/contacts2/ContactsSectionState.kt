package contacts2

import app.fields.TextItemState

/**
 * The defaults hold empty phone and email entries, so items has both keys unless a caller replaces
 * the map.
 */
internal data class ContactsSectionState(
    val items: Map<ContactType2, TextItemState> = mapOf(
        ContactType2.PHONE to TextItemState(),
        ContactType2.EMAIL to TextItemState(),
    ),
    val phoneIsFill: Boolean = false,
    val enterEnabled: Boolean = false,
)
