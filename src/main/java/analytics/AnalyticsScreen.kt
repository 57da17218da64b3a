package analytics

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.counters.statistic.CounterStatisticFragment

/** The statistics of the user's meter readings. */
object AnalyticsScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = CounterStatisticFragment.create()
}
