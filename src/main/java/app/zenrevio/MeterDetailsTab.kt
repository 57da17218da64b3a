package app.zenrevio

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.counter.info.CounterInfoFragment

/**
 * Details of one meter; the id is handed unchanged to each new CounterInfoFragment.
 */
class MeterDetailsTab(private val id: Int) : FragmentScreen() {
    override fun createContentFragment(): Fragment = CounterInfoFragment.newInstance(id)
}
