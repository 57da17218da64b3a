/*
 * Screen that opens a PagerFragment, passing through the optional event and JalreVoDeepLink
 * arguments, which are both null by default.
 */
package app.navigation3

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.nav.Event
import app.mainnav.JalreVoDeepLink
import pager.PagerFragment

class ParamsScreen(
    private val lotArg: Event? = null,
    private val pdArg: JalreVoDeepLink? = null
) : FragmentScreen() {
    override fun createContentFragment(): Fragment = PagerFragment.newInstance(
        screenLink = lotArg,
        jalreVoDeepLink = pdArg
    )
}
