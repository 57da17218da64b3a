/*
 * Converts category-page network models into domain models by copying fields, reducing nested
 * image objects to their URL and passing service-type and catalog data to mappers imported from
 * the services packages.
 */
package com.beldevia.data.model.mappers.categories_page

import com.beldevia.data.model.domain.categories_page.Category
import com.beldevia.data.model.domain.categories_page.Service
import com.beldevia.data.model.mappers.services.toDomain
import com.beldevia.data.model.mappers.services_common.toDomain
import com.beldevia.data.model.network.categories_page.CategoryNt
import com.beldevia.data.model.network.categories_page.ServiceNt

fun CategoryNt.toDomain(): Category {
    return Category(id, name, backgroundColor, image?.url, isPartnerBonus)
}

/**
 * A missing banner image or catalog info yields null instead of failing, and catalogInfo is mapped
 * into the catalogFilters field.
 */
fun ServiceNt.toDomain(): Service {
    return Service(
        id = id,
        categoryId = categoryId,
        name = name,
        serviceType = serviceType.toDomain(),
        minimalCost = minimalCost,
        bannerImage = bannerImage?.url,
        catalogFilters = catalogInfo?.toDomain(),
        webUrl = webUrl
    )
}
