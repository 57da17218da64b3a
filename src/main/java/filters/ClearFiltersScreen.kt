package filters

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.history.OperationHistoryScreen

/** The history of the user's payments, opened from the bills' debt banner. */
object ClearFiltersScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = OperationHistoryScreen()
}
