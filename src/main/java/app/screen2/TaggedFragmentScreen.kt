/*
 * Screen entry that builds an InfoPageFragment from its enabled flag and tag whenever its content
 * fragment is requested.
 */
package app.screen2

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import ui.paydebt.info.InfoPageFragment

class TaggedFragmentScreen(
    private val enabled: Boolean,
    private val tag: String,
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return InfoPageFragment.newInstance(enabled, tag)
    }
}
