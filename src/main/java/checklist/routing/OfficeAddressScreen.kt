package checklist.routing

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import checklist.infooffice.InfoOfficeFragment

/** The office where the keys are handed over, shown after the checklist is sent. */
class OfficeAddressScreen(private val address: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment = InfoOfficeFragment.newInstance(address)
}
