package servicedetails

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import com.beldevia.data.model.domain.services_common.ServiceType
import recordavailable.ui.RecordAvailableFragment

/** A service's details by its id and type. */
class ServiceDetailsScreen(
    private val serviceId: String,
    private val serviceType: ServiceType,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment = RecordAvailableFragment.newInstance(serviceId, serviceType)
}
