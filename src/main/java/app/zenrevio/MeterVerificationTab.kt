package app.zenrevio

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import counters.CountersFragment

/**
 * The meters of the current premise, where the ones due for verification are shown; a new
 * CountersFragment is made per call.
 */
class MeterVerificationTab : FragmentScreen() {
    override fun createContentFragment(): Fragment = CountersFragment.newInstance()
}
