package router

import com.beldevia.data.model.domain.services_common.ServiceType

/**
 * Navigation of a category's services list (app.services5.ServicesViewModel);
 * categories_page.CategoriesRouterImpl implements it.
 */
interface ServicesRouter {
    fun openScreen(key: String)

    fun closeCatalog()

    fun openServiceDetails(id: String, serviceType: ServiceType, name: String, webUrl: String?)

    fun openServiceSearch()

    fun closeScreen()
}
