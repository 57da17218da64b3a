package routing

import com.beldevia.data.model.domain.services_common.ServiceType

/**
 * Where the services tab (the categories page) leads: the notifications list (goBack), the premise
 * selection (close), retry, the buyer catalog, a named screen, the service search, a service by
 * type, a partner bonus category or a category.
 */
interface CategoriesRouter {
    fun isNewToolbarEnabled(): Boolean

    fun goBack()

    fun close()

    fun retry()

    fun openBuyerCatalog()

    fun openScreen(key: String)

    fun openServiceSearch()

    fun openWebService(id: String, serviceType: ServiceType, name: String, webUrl: String?)

    fun openPartnerBonus(categoryId: String)

    fun openCategory(categoryId: String, categoryName: String)
}
