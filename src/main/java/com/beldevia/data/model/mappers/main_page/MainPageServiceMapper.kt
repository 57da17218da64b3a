package com.beldevia.data.model.mappers.main_page

import com.beldevia.data.model.domain.main_page.MainPageService
import com.beldevia.data.model.mappers.services.toDomain
import com.beldevia.data.model.mappers.services_common.toDomain
import com.beldevia.data.model.network.main_page.MainPageServiceNt
import com.beldevia.data.model.network.service.ServiceTagNt

fun MainPageServiceNt.toDomain(): MainPageService {
    return MainPageService(
        id = id,
        name = name,
        serviceType = serviceType.toDomain(),
        minimalCost = minimalCost,
        backgroundColor = backgroundColor,
        tags = tags.map(ServiceTagNt::toDomain),
        image = image?.url,
        catalogFilters = catalogInfo?.toDomain(),
        webUrl = webUrl,
    )
}
