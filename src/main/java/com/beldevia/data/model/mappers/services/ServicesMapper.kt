package com.beldevia.data.model.mappers.services

import com.beldevia.data.model.domain.services.BuyerCatalogInfo
import com.beldevia.data.model.domain.services.Service
import com.beldevia.data.model.domain.services.ServicePrice
import com.beldevia.data.model.domain.services.ServiceRating
import com.beldevia.data.model.mappers.services_common.toDomain
import com.beldevia.data.model.network.services.BuyerCatalogInfoNt
import com.beldevia.data.model.network.services.ServiceByCategoryNt

/**
 * ServicePrice and ServiceRating are built positionally, so minimalCost must stay first and
 * costBeforeDiscount second, and likewise rating before ratingCount. The banner keeps only its
 * url. Tags keep their input order, and an empty tag list maps to an empty list.
 */
fun ServiceByCategoryNt.toDomain() =
    Service(
        id = id,
        name = serviceName,
        serviceType = serviceType.toDomain(),
        price = ServicePrice(minimalCost, costBeforeDiscount),
        rating = ServiceRating(rating, ratingCount),
        tags = tags.map { it.toDomain() },
        bannerImage = bannerImage?.url,
        catalogFilters = catalogInfo?.toDomain(),
        webUrl = webUrl,
    )

/**
 * Only idMiriTro is normalised. uppercase() is locale-independent, so "flat" becomes "FLAT" on
 * any device locale. The other ids are copied unchanged.
 */
fun BuyerCatalogInfoNt.toDomain() =
    BuyerCatalogInfo(
        idCity = idCity,
        idProject = idProject,
        idBuilding = idBuilding,
        idMiriTro = idMiriTro.uppercase(),
    )
