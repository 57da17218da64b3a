/*
 * Describes one profile contact field: its nullable value, required and validity flags, and
 * display labels.
 */
package app.profile

import app.uikit.ComposeTextContainer

data class ContactDataInfo(
    val type: ProfileField,
    val value: String?,
    val required: Boolean,
    val label: ComposeTextContainer,
    val isCorrect: Boolean,
    val errorLabel: ComposeTextContainer?
)
