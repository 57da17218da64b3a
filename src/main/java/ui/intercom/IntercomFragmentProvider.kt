/*
 * Supplies a FragmentScreen whose content is an IntercomStreamFragment built for the given
 * IntercomV2.
 */
package ui.intercom

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import com.beldevia.data.model.domain.lorratec.IntercomV2
import drawables.IntercomStreamFragment

class IntercomFragmentProvider(private val intercomV2: IntercomV2) : FragmentScreen() {
    /**
     * Builds a fresh fragment on every call.
     */
    override fun createContentFragment(): Fragment {
        return IntercomStreamFragment.newInstance(intercomV2)
    }
}
