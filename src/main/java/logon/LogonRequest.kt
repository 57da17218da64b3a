package logon

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import enterphone.EnterPhoneFragment

/**
 * Sign-in by phone number. Opened over other screens ([isFullscreen] false) it shows a back
 * button; as the whole screen it has none.
 */
class LogonRequest(private val isFullscreen: Boolean) : FragmentScreen() {
    override fun createContentFragment(): Fragment = EnterPhoneFragment.newInstance(useBackButton = !isFullscreen)
}
