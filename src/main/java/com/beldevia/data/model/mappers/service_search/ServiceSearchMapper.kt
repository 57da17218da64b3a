package com.beldevia.data.model.mappers.service_search

import com.beldevia.data.model.domain.service_search.Service
import com.beldevia.data.model.mappers.services.toDomain
import com.beldevia.data.model.mappers.services_common.toDomain
import com.beldevia.data.model.network.service.ServiceItemNt

fun ServiceItemNt.toDomain(): Service {
    return Service(
        id = this.id,
        name = this.serviceName,
        type = this.serviceType.toDomain(),
        minimalCost = this.minimalCost,
        rating = this.rating,
        tag = this.tag?.toDomain(),
        bannerImage = this.bannerImage?.url,
        catalogFilters = catalogInfo?.toDomain()
    )
}
