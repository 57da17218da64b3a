package servicelist

import com.beldevia.data.model.domain.services_common.ServiceType

/**
 * Navigation of this feature; app.navigation2.ServiceListRouter implements it.
 */
interface ServicesRouter {
    fun openTag(tag: String)

    fun openCatalog()

    fun openServiceDetails(serviceId: String, serviceType: ServiceType, serviceName: String, url: String?)

    fun openServiceList()
}
