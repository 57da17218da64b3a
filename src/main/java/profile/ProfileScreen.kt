package profile

import androidx.fragment.app.Fragment
import app.buyer.projects.GaldaDorFragment
import app.bundle.FragmentScreen

/**
 * The buyer's "all projects" screen: the city's projects list (the buyer pager's projects page, and
 * the screen `BuyerNavigatorImpl.closeScreen` opens when global navigation is off).
 */
object ProfileScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = GaldaDorFragment()
}
