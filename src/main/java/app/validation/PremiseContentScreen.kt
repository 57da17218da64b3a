/*
 * Navigation screen that shows premise content by passing its stored title, premise id and content
 * code to a new fragment.
 */
package app.validation

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import taldalia.TaldaLiaFragment

class PremiseContentScreen(
    private val title: String,
    private val premiseId: String,
    private val contentCode: String
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return TaldaLiaFragment.newInstance(title, premiseId, contentCode)
    }
}
