/*
 * Screen entry that opens a BonusDetailFragment for the id it holds, created when content is
 * requested.
 */
package telvazo

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import screen.bonus.BonusDetailFragment

class TelvaZoScreen(
    private val telvaZoId: String
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return BonusDetailFragment.newInstance(telvaZoId)
    }
}
