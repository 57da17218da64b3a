package routing

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.characteristics.CharacteristicsFragment
import app.floors2.Characteristic

/**
 * The full list of a premise's characteristics.
 */
class PremiseCharacteristicsScreen(
    private val characteristics: List<Characteristic>,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment = CharacteristicsFragment.newInstance(characteristics)
}
