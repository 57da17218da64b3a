/*
 * Navigation screen whose content fragment is an IntercomCallFragment built from the enabled flag
 * it was given.
 */
package app.flag

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.intercom5.IntercomCallFragment

class ToggleScreen(private val enabled: Boolean) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return IntercomCallFragment.newInstance(enabled)
    }

    companion object
}
