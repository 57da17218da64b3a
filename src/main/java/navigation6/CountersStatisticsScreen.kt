package navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.counters.statistic.CounterStatisticFragment

/**
 * Consumption statistics of the meters; a new CounterStatisticFragment is made per call.
 */
class CountersStatisticsScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = CounterStatisticFragment.create()
}
