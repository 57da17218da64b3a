/*
 * Builds a main page service item from a network one. It maps the service type and reduces the
 * optional icon to its url, or to null when the icon is absent.
 */
package com.beldevia.data.model.mappers.main_page

import com.beldevia.data.model.domain.main_page.ServiceSectionItem
import com.beldevia.data.model.mappers.services_common.toDomain
import com.beldevia.data.model.network.service.ServiceItemNt

fun ServiceItemNt.toDomain(): ServiceSectionItem {
    return ServiceSectionItem(
        id = id,
        serviceName = serviceName,
        serviceType = serviceType.toDomain(),
        minimalCost = minimalCost,
        icon = icon?.url
    )
}
