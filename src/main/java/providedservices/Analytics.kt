package providedservices

import com.beldevia.data.model.domain.providedservice.ServiceType

/**
 * Navigation of the provided services; app.navigation2.ServiceRouter2 implements it (written from its members:
 * no file of the tree defined it and no built file calls it yet).
 */
interface Analytics {
    fun openFeatureA()
    fun openFeatureB()
    fun openLink(name: String, url: String)
    fun openService(serviceId: String, serviceType: ServiceType)
}
