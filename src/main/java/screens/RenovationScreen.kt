package screens

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.dordanor.RenovationConstructorFragment
import app.renovation.RenovationConstructorInfo

/**
 * The renovation constructor of one premise; its result comes back under info.subscriberTag.
 */
class RenovationScreen(private val info: RenovationConstructorInfo) : FragmentScreen() {
    override fun createContentFragment(): Fragment = RenovationConstructorFragment.newInstance(info)
}
