package contacts.model

/**
 * The contact fields of the adding-user step: the phone is required, the e-mail is not.
 */
enum class ContactsItemType(val isRequired: Boolean) {
    PHONE(true),
    EMAIL(false)
}
