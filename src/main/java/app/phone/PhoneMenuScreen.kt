package app.phone

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import enterphone.EnterPhoneFragment

/**
 * The phone-number entry that sign-in starts from; the flag shows its back button.
 */
class PhoneMenuScreen(private val useBackButton: Boolean) : FragmentScreen() {
    override fun createContentFragment(): Fragment = EnterPhoneFragment.newInstance(useBackButton)
}
