package app.services3

import com.beldevia.data.model.domain.services_common.ServiceType

/**
 * Opens a service screen by its type; app.navigation2.ServiceNavigatorImpl implements it.
 */
interface Router {
    fun openServiceByType(serviceId: String, serviceType: ServiceType)
}
