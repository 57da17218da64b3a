package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.alvatra.AlvaTraFragment

class ServiceScreen(
    private val serviceId: String,
    private val serviceName: String,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        // serviceId and serviceName become the catalog id and title arguments of
        // AlvaTraFragment.
        return AlvaTraFragment.newInstance(serviceId = serviceId, serviceName = serviceName)
    }
}
