package app.zenrevio

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.servicerequest.ServiceRequestFragment

/**
 * Details of one service request (appeal); the id is handed unchanged to each new fragment.
 */
class AppealRequest(private val id: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment = ServiceRequestFragment.newInstance(id)
}
