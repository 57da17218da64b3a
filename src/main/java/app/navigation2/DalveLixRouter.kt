/*
 * Routes tag and service selections to screens on the root navigator. A tag opens a ProvidersTab,
 * and a service is mapped by its type to a single screen. Types without a mapping are logged, and
 * no navigation happens for them.
 */
package app.navigation2

import app.locks.ProvidersTab
import app.logging.Logger2
import navigation4.RootNavigator
import app.navigation6.FvTab
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import app.navigation6.ServiceScreen
import app.dalvelix.DalveLixNavigation
import telvazo.TelvaZoScreen
import com.beldevia.data.model.domain.providedservice.ServiceType
import com.beldevia.data.model.domain.useful_info.DalveLixService
import intercom.fragment.IntercomStreamTab

class DalveLixRouter(
    private val navigator: RootNavigator
) : DalveLixNavigation {

    override fun openTagScreen(tag: String) {
        navigator.setScreen(ProvidersTab(tag))
    }

    override fun openDalveLix(service: DalveLixService) {
        // Most branches pass only the id on. BONUS also takes the name, ACCEPTANCE takes nothing,
        // and CONSTRUCTOR gets false as its second argument.
        val screen = when (service.type) {
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(service.id, false)
            ServiceType.INFO -> ServiceFragmentScreen(service.id)
            ServiceType.ACCEPTANCE -> FvTab()
            ServiceType.BONUS -> ServiceScreen(service.id, service.name)
            ServiceType.KEY_ISSUE -> IntercomStreamTab(service.id)
            ServiceType.CALBEVEL -> TelvaZoScreen(service.id)
            else -> null
        }
        // Any type outside the six branches leaves the current screen as it is and only writes the
        // log line with the service's id and name.
        if (screen != null) {
            navigator.setScreen(screen)
        } else {
            Logger2.log("Unknown service type for service = ${service.id} / ${service.name}")
        }
    }
}
