package checklist.routing

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.ui.offline.OfflineModeFragment

/** Shown when the checklist could not be sent for want of a connection. */
class NoInternetScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = OfflineModeFragment()
}
