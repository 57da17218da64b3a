/*
 * Holds a service identifier and ServiceType, each nullable on its own.
 */
package com.beldevia.data.model.domain.main_page

import com.beldevia.data.model.domain.services_common.ServiceType

data class KeysSectionData(
    val serviceId: String?,
    val serviceType: ServiceType?
)
