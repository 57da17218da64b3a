/*
 * Builds the contact-editing screen from one contact's fields.
 */
package app.callbacks3

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.contacts.ContactEditFragment

class ContactEditScreen(
    private val name: String,
    private val phone: String,
    private val comment: String,
    private val registrationPhone: String,
    private val isRegistered: Boolean
): FragmentScreen() {
    /**
     * The factory takes isRegistered before registrationPhone, which is the reverse of this
     * constructor's order.
     */
    override fun createContentFragment(): Fragment =
        ContactEditFragment.Companion.newInstance(name,phone,comment,isRegistered,registrationPhone)
}
