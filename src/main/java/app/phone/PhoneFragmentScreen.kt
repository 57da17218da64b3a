/*
 * Screen whose content fragment is a new EnterCodeFragment, built from the stored phone string on
 * every call.
 */
package app.phone

import androidx.fragment.app.Fragment
import app.auth.confirm.EnterCodeFragment
import app.bundle.FragmentScreen

class PhoneFragmentScreen(private val phone: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment = EnterCodeFragment.newInstance(phone)
}
