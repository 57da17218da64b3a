package analytics

import com.beldevia.data.model.domain.providedservice.ServiceType

/**
 * The cameras page's router, as its sections' view models call it: the list of all cameras, a
 * camera's video, the favourite cameras page and the order-recording service (implemented by
 * app.navigation2.CamerasRouter).
 * Written from its callers: no file held it.
 */
interface Analytics {
    fun logRefresh()

    fun logOpenCamera(name: String, source: String)

    fun logBack()

    fun openService(serviceId: String, serviceType: ServiceType)
}
