/*
 * A navigation screen whose content fragment is a new ServiceInfoFragment created for the given
 * service id.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.serviceinfo.ServiceInfoFragment

class ServiceFragmentScreen(
    private val serviceId: String
) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return ServiceInfoFragment.newInstance(serviceId = serviceId)
    }
}
