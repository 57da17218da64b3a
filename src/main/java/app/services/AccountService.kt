package app.services

import com.beldevia.data.model.domain.services_page.AvailableUserServices
import com.beldevia.data.model.domain.services_page.ServiceItem

/**
 * The account's services as the settings screen needs them (implemented by
 * AvailableServicesRepository).
 */
interface AccountService {

    /** Which optional services (intercom management, BLE keys) the user has. */
    suspend fun fetchAvailableServices(): AvailableUserServices

    /** The service items of the help section of the user's premise. */
    suspend fun fetchServicePages(): List<ServiceItem>
}
