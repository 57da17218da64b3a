package profile

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen

/**
 * The profile page, as the buyer's navigators open it (no file held it). The phone build shows the
 * premise-selling banner, as `ScreenFactory.createOnlineFlag()` does when the device is no tablet.
 */
object ProfileScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = ProfilePageFragment.newInstance(true)
}
