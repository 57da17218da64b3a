/*
 * Opens CounterHistoryFragment and passes along the ArgCounterHistory it was given unchanged. The
 * class is internal, so only this module can create it.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.counter.history.ArgCounterHistory
import app.counter.history.CounterHistoryFragment

internal class ArgumentScreen(private val arg: ArgCounterHistory) : FragmentScreen() {
    override fun createContentFragment(): Fragment = CounterHistoryFragment.newInstance(arg)
}
