package routing

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.floors.FloorsFragment
import app.floors2.FloorInfo

/**
 * The floors of a premise's alternatives; the chosen floor comes back under tag.
 */
class FloorResultsScreen(
    private val tag: String,
    private val current: FloorInfo?,
    private val alternatives: List<FloorInfo>,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment = FloorsFragment.newInstance(tag, current, alternatives)
}
