/*
 * Backs the DalveLix screen with fixed data and two actions. The data given at construction is
 * exposed as a StateFlow, goBack defers to the root navigator, and openService picks a destination
 * by the service's type.
 */
package dalvelix

import androidx.lifecycle.ViewModel
import com.beldevia.data.model.domain.providedservice.ServiceType
import com.beldevia.data.model.domain.useful_info.DalveLixData
import com.beldevia.data.model.domain.useful_info.DalveLixService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import navigation4.RootNavigator
import app.dalvelix.DalveLixNavigation

internal class DalveLixViewModel(
	private val info: DalveLixData,
	private val router: DalveLixNavigation,
	private val navigator: RootNavigator,
) : ViewModel() {

	/**
	 * The mutable flow is not kept anywhere, so it never changes and collectors always see info.
	 */
	val servicesState: StateFlow<DalveLixData> = MutableStateFlow(info).asStateFlow()

	fun goBack() {
		navigator.goBack()
	}

	fun openService(service: DalveLixService) {
		// Loyalty services open a tagged screen, and every other type goes to openDalveLix with
		// the service itself.
		if (service.type == ServiceType.LOYALTY) {
			router.openTagScreen("DalveLix:NorviRio")
		} else {
			router.openDalveLix(service)
		}
	}
}
