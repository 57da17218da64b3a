package servicedetails

import com.beldevia.data.model.domain.services_common.ServiceType

/**
 * Navigation of the service details; app.navigation2.ServiceDetailsRouter implements it (written from its
 * members: no file of the tree defined it and no built file calls it yet).
 */
interface Config2 {
    fun openTag(tag: String)
    fun openCatalog()
    fun openServiceDetails(serviceId: String, serviceType: ServiceType, serviceName: String, url: String?)
    fun openConstructor(serviceId: String)
}
