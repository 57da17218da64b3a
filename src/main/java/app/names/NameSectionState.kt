/*
 * By default it holds a fresh text item for surname, name and patronymic, with enterEnabled false.
 */
package app.names

import app.fields.TextItemState

data class NameSectionState(
    val items: Map<PersonPart, TextItemState> = mapOf(
        PersonPart.SURNAME to TextItemState(),
        PersonPart.NAME to TextItemState(),
        PersonPart.PATRONYMIC to TextItemState()
    ),
    val enterEnabled: Boolean = false
)
