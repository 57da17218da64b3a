/*
 * Screen wrapper that builds RegistrationConsiderationFragment from the phone string passed in at
 * construction.
 */
package app.chat.api

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.registration.RegistrationConsiderationFragment

/** Экран [RegistrationConsiderationFragment]. */
class PhoneScreen(
    private val phone: String
) : FragmentScreen() {

    /**
     * The phone is forwarded unchanged.
     */
    override fun createContentFragment(): Fragment {
        return RegistrationConsiderationFragment.newInstance(phone)
    }
}
