package routing

import com.beldevia.data.model.domain.services_common.ServiceType

/**
 * Navigation of the service search (docs.res.labels.ServiceSearchViewModel);
 * categories_page.CategoriesRouterImpl implements it.
 */
interface Config2 {
    fun openScreen(key: String)

    fun openService(id: String, serviceType: ServiceType, name: String, webUrl: String?)

    /** Opens the premise's service for messages (a request to the company) by its id. */
    fun openLink(serviceId: String)

    fun openBuyerCatalog()
}
