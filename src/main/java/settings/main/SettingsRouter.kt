package settings.main

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.finish.FinishScreen
import app.locks.ProvidersTab
import app.navigation6.AwTab
import app.navigation6.FvTab
import app.navigation6.ServiceFlagScreen
import app.navigation6.ServiceFragmentScreen
import app.navigation6.ServiceScreen
import app.premise.notifications.NotificationsSettingsFragment
import com.beldevia.data.model.domain.providedservice.ServiceType
import intercom.fragment.IntercomStreamTab
import loader.LoaderScreen
import navigation4.RootNavigator
import router.Router
import solmetia.SolmeTiaFragment
import telvazo.TelvaZoScreen

/**
 * Navigation of the main settings screen: each item opens its screen on top of the settings, a service
 * opens the screen of its type (as the news details do), and the loader covers the screen while the
 * user logs out.
 */
class SettingsRouter(private val navigator: RootNavigator) : Router {

    override fun showPersonalScreen() = navigator.presentScreen(FinishScreen())

    override fun showSecurityScreen() = navigator.presentScreen(AwTab())

    override fun showNotificationScreen() =
        navigator.presentScreen(screen { NotificationsSettingsFragment.newInstance() })

    override fun showManageLorratecScreen() =
        navigator.presentScreen(screen { app.settings.lorratec.LorratecFragment() })

    override fun showSolmeTiaScreen() = navigator.presentScreen(screen { SolmeTiaFragment.create() })

    override fun openService(serviceId: String, serviceName: String, serviceType: ServiceType) {
        val screen: FragmentScreen? = when (serviceType) {
            ServiceType.CONSTRUCTOR -> ServiceFlagScreen(serviceId, isNeedConstructor = true)
            ServiceType.INFO -> ServiceFragmentScreen(serviceId)
            ServiceType.ACCEPTANCE -> FvTab()
            ServiceType.LOYALTY -> ProvidersTab("Settings:NorviRio")
            ServiceType.BONUS -> ServiceScreen(serviceId, serviceName)
            ServiceType.KEY_ISSUE -> IntercomStreamTab(serviceId)
            ServiceType.CALBEVEL -> TelvaZoScreen(serviceId)
            else -> null
        }
        if (screen != null) navigator.presentScreen(screen)
    }

    override fun showLoader() = navigator.presentScreen(LoaderScreen)

    override fun hideLoader() = navigator.goBack()

    private fun screen(create: () -> Fragment) = object : FragmentScreen() {
        override fun createContentFragment(): Fragment = create()
    }
}
