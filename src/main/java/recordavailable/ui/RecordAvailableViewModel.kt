/*
 * Turns screen events into navigation: going back resets the root navigator, and opening a service
 * passes its id and type to the router.
 */
package recordavailable.ui

import androidx.lifecycle.ViewModel
import app.services3.Router
import com.beldevia.data.model.domain.services_common.ServiceType
import navigation4.RootNavigator

class RecordAvailableViewModel(
    private val navigator: RootNavigator,
    private val router: Router,
) : ViewModel() {

    fun goBack() {
        navigator.resetNavigation()
    }

    fun openRecordAvailable(serviceId: String, serviceType: ServiceType) {
        router.openServiceByType(serviceId, serviceType)
    }
}
