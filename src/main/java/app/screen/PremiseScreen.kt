/*
 * Screen whose content is a new premise fragment, built from the stored id on each request.
 */
package app.screen

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import premise.PremiseFragment

class PremiseScreen(
    private val id: String
) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return PremiseFragment.newInstance(id)
    }
}
