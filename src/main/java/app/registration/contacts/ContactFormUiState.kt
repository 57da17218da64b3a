package app.registration.contacts

import app.profile.ContactDataInfo

/**
 * Holds the form's fields in display order; isCompleted is true only when every required field
 * passes validation.
 */
data class ContactFormUiState(
    val fields: List<ContactDataInfo>,
    val isCompleted: Boolean
)
