/*
 * Builds the screen that shows the contact-adding fragment, handing it the new-contact flag and
 * registration phone, both optional.
 */
package app.callbacks3

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.contacts.ContactAddFragment

class ContactAddScreen(
	private val registrationPhone: String = "",
	private val isNew:Boolean = true,
): FragmentScreen() {
	override fun createContentFragment(): Fragment =
		ContactAddFragment.Companion.newInstance(isNew,registrationPhone)
}
