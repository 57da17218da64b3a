package router

import com.beldevia.data.model.domain.providedservice.ServiceType

/**
 * Navigation of the main settings screen (settings.main.SettingsMainViewModel).
 */
interface Router {

    fun showPersonalScreen()

    fun showSecurityScreen()

    fun showNotificationScreen()

    fun showManageLorratecScreen()

    fun showSolmeTiaScreen()

    fun openService(serviceId: String, serviceName: String, serviceType: ServiceType)

    fun showLoader()

    fun hideLoader()
}
