/*
 * Wraps JalreVoFragment as a screen, passing header and footer flags and an optional title, which
 * default to false, false and null.
 */
package app.properties

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.premise6.JalreVoFragment

/**
 * Screen for premise selection
 */
class OptionsScreen(
    private val showHeader: Boolean = false,
    private val showFooter: Boolean = false,
    private val title: String? = null
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return JalreVoFragment.newInstance(showHeader, showFooter, title)
    }
}
