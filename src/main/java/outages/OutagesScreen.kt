/*
 * Screen entry whose content fragment is a ShutdownStartupFragment built from the outage list it
 * was given.
 */
package outages

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import outage3.OutageList2
import screen.shutdown.ShutdownStartupFragment

class OutagesScreen(
    private val outages: OutageList2
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return ShutdownStartupFragment.getInstance(outages)
    }
}
