package explain

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen

/**
 * The explain screen of the income section.
 */
class ExplainScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = ExplainFragment()
}
