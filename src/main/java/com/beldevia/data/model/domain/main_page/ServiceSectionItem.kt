/*
 * Carries one service entry with its type; the minimal cost and the icon may be null.
 */
package com.beldevia.data.model.domain.main_page

import com.beldevia.data.model.domain.services_common.ServiceType

data class ServiceSectionItem(
    val id: String,
    val serviceName: String,
    val serviceType: ServiceType,
    val minimalCost: Float?,
    val icon: String?
)
