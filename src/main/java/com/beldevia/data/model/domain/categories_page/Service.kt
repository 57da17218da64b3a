/*
 * Describes a catalog service tied to a category by categoryId, with optional minimal cost,
 * banner, catalog filters and web URL.
 */
package com.beldevia.data.model.domain.categories_page

import com.beldevia.data.model.domain.services.BuyerCatalogInfo
import com.beldevia.data.model.domain.services_common.ServiceType

/**
 * Uses the services_common ServiceType, not the providedservice one used by camera recording
 * responses.
 */
data class Service(
    val id: String,
    val categoryId: String,
    val name: String,
    val serviceType: ServiceType,
    val minimalCost: Float?,
    val bannerImage: String?,
    val catalogFilters: BuyerCatalogInfo?,
    val webUrl: String?
)
