/*
 * Tab screen whose content is a NorviRioFragment created for the given tag.
 */
package app.locks

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import loyalty.bonus.NorviRioFragment

internal class ProvidersTab(
    private val tag: String,
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return NorviRioFragment.Factory.newInstance(tag)
    }
}
