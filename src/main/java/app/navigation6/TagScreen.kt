/*
 * A navigation screen that opens PinCheckFragment, passing the tag as its only argument.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.security.pin.PinCheckFragment

class TagScreen(private val tag: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return PinCheckFragment.newInstance(tag)
    }
}
