package mainmenu

import com.beldevia.data.model.domain.providedservice.ServiceType

/**
 * Navigation of this feature; app.navigation2.MainRouter implements it.
 */
interface MainNavigation {
    suspend fun fetchPushToken()

    fun openMainMenu()

    fun openSupport()

    fun openCatalog()

    fun openService(serviceId: String, name: String, serviceType: ServiceType)

    fun openOffers()

    fun openNotifications()

    fun openFeedback()
}
