package app.premium2

import com.beldevia.data.model.domain.services_common.ServiceType

/**
 * The service the premium main screen's service card opens: its id and its type.
 */
data class PremiumServiceKeys(
    val id: String,
    val serviceType: ServiceType,
)
