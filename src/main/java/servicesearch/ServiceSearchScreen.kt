package servicesearch

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import docs.res.labels.ServiceSearchFragment

/**
 * The service search (docs.res.labels.ServiceSearchFragment).
 */
class ServiceSearchScreen : FragmentScreen() {

    override fun createContentFragment(): Fragment = ServiceSearchFragment()
}
