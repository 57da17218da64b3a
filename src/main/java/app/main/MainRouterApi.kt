package app.main

import com.beldevia.data.model.domain.services_common.ServiceType

/**
 * Navigation of this feature; app.navigation2.MainRouter2 implements it.
 */
interface MainRouterApi {
    fun openTagScreen(tag: String)

    fun openCatalog()

    fun openService(serviceId: String, serviceType: ServiceType, serviceName: String, webUrl: String?)

    fun openPaywall()

    fun openHome()

    fun isPremiumEnabled(): Boolean

    fun openCategory(categoryId: String)

    fun openCategoryWithName(categoryId: String, categoryName: String)

    fun openProfile()
}
