/*
 * A navigation screen whose content is ServiceRequestFragment for one request id.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.servicerequest.ServiceRequestFragment

class RequestScreen(private val requestId: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return ServiceRequestFragment.newInstance(requestId)
    }
}
