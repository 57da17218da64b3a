/*
 * Opens RegistrationConfirmationFragment for a phone number. ScreenFactory in this package imports
 * a different PhoneScreen from app.chat.api.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.registration2.RegistrationConfirmationFragment

class PhoneScreen(private val phone: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return RegistrationConfirmationFragment.newInstance(phone)
    }
}
