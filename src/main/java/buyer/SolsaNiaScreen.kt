/*
 * Data class screen whose content is a SolsaNiaFragment opened at the given NavSection, MAIN by
 * default.
 */
package buyer

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.nav2.NavSection
import app.strings.SolsaNiaFragment

data class SolsaNiaScreen(private val startPage: NavSection = NavSection.MAIN) : FragmentScreen() {
    override fun createContentFragment(): Fragment =
        SolsaNiaFragment.newInstance(startPage)
}
