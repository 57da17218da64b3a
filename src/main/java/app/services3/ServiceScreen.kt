/*
 * Wraps a service id and service type as a FragmentScreen whose content fragment is created
 * through RecordAvailableFragment.newInstance with both values.
 */
package app.services3

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import com.beldevia.data.model.domain.services_common.ServiceType

class ServiceScreen(
    private val serviceId: String,
    private val serviceType: ServiceType
) : FragmentScreen() {

    override fun createContentFragment(): Fragment = recordavailable.ui.RecordAvailableFragment.newInstance(
        serviceId = serviceId,
        serviceType = serviceType
    )
}
