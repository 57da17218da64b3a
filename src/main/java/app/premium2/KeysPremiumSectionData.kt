/*
 * Identifies a premium service by id and type, either of which may be null.
 */
package app.premium2

import com.beldevia.data.model.domain.services_common.ServiceType

data class KeysPremiumSectionData(
    val serviceId: String?,
    val serviceType: ServiceType?
)
