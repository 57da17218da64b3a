/*
 * Screen wrapper for RegistrationFragment that carries a phone string and a withCode flag.
 */
package app.chat.api

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import registration.RegistrationFragment

/** Экран [RegistrationFragment]. */
class PhoneFlowScreen(
    private val phone: String,
    private val withCode: Boolean = false
) : FragmentScreen() {

    /**
     * withCode stays false unless the caller sets it, and both values go to newInstance as given.
     */
    override fun createContentFragment(): Fragment {
        return RegistrationFragment.newInstance(phone, withCode)
    }
}
