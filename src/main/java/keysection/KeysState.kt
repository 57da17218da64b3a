package keysection

import app.construction.BuildType
import com.beldevia.data.model.domain.main_page.ReadinessStatusData
import com.beldevia.data.model.domain.services_common.ServiceType
import java.util.Date

/**
 * The main page keys section's state (app.mainpage.keys.KeysBannerViewModel, KeysSectionUiV2): written
 * from their calls, as no file held it. A ticket wins over a service, a service over the readiness stage.
 */
sealed interface KeysState {
    data object Loading : KeysState
    data object Error : KeysState
    data object None : KeysState
    data class Ticket(val ticketId: String, val date: Date, val timeZone: String) : KeysState
    data class Service(val serviceId: String, val serviceType: ServiceType) : KeysState
    data class Readiness(val data: ReadinessStatusData, val status: BuildType) : KeysState
}
