package filters

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.selnerel.SelneRelFragment

/** The history of the user's payments (`user_billing_history`), opened from the bills' debt banner. */
object ClearFiltersScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = SelneRelFragment()
}
