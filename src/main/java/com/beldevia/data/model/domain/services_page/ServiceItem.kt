/*
 * One service entry for a page; every field after serviceType is nullable, so readers must handle
 * absent values.
 */
package com.beldevia.data.model.domain.services_page

import com.beldevia.data.model.domain.providedservice.ServiceType
import com.beldevia.data.model.domain.services.BuyerCatalogInfo

/**
 * The unqualified ServiceTag resolves to this package's class, since no other is imported.
 */
data class ServiceItem(
    val id: String,
    val name: String,
    val serviceType: ServiceType,
    val icon: String?,
    val minPrice: Float?,
    val rating: Float?,
    val tag: ServiceTag?,
    val bannerImage: String?,
    val catalogFilters: BuyerCatalogInfo?,
)
