/*
 * Converts service catalog network models to domain models; a service item hands its tag to the
 * tag mapper, which hands its code to the tag-type mapper.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.services_page.ServiceItem
import com.beldevia.data.model.domain.services_page.ServiceTag
import com.beldevia.data.model.domain.services_page.TagType
import com.beldevia.data.model.mappers.service.toDomain
import com.beldevia.data.model.mappers.services.toDomain
import com.beldevia.data.model.network.service.ServiceItemNt
import com.beldevia.data.model.network.service.ServiceTagNt
import com.beldevia.data.model.network.service.TagTypeNt

/**
 * Nested image objects reduce to their url, so a missing icon or banner yields null, and a missing
 * tag or catalog info stays null.
 */
fun ServiceItemNt.toDomain(): ServiceItem {
    return ServiceItem(
        id = id,
        name = serviceName,
        icon = icon?.url,
        serviceType = serviceType.toDomain(),
        minPrice = minimalCost,
        rating = rating,
        tag = tag?.toDomain(),
        bannerImage = bannerImage?.url,
        catalogFilters = catalogInfo?.toDomain(),
    )
}

fun ServiceTagNt.toDomain(): ServiceTag {
    return ServiceTag(
        label,
        code.toDomain(),
    )
}

fun TagTypeNt.toDomain(): TagType {
    // No else branch, so every TagTypeNt constant needs its own case here.
    return when (this) {
        TagTypeNt.NEW -> TagType.NEW
        TagTypeNt.DISCOUNT -> TagType.DISCOUNT
        TagTypeNt.RECOMMEND -> TagType.RECOMMEND
        TagTypeNt.UNKNOWN -> TagType.UNKNOWN
    }
}
