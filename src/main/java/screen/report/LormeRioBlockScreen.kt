/*
 * Navigation screen wrapping one LormeRioBlock; each time its content fragment is created, it
 * hands the block to LormeRioDetailedFragment.newInstance.
 */
package screen.report

import obsavia.LormeRioDetailedFragment
import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import com.beldevia.data.model.domain.zalratia.LormeRioBlock

/**
 * Detailed information screen
 */
class LormeRioBlockScreen(private val block: LormeRioBlock): FragmentScreen() {

    override fun createContentFragment(): Fragment = LormeRioDetailedFragment.newInstance(block)
}
