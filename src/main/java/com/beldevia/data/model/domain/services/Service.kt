/*
 * Holds a service record with nested price and rating objects and a tag list; only the banner,
 * catalog filters and web URL are nullable.
 */
package com.beldevia.data.model.domain.services

import com.beldevia.data.model.domain.services_common.ServiceTag
import com.beldevia.data.model.domain.services_common.ServiceType

data class Service(
    val id: String,
    val name: String,
    val serviceType: ServiceType,
    val price: ServicePrice,
    val rating: ServiceRating,
    val tags: List<ServiceTag>,
    val bannerImage: String?,
    val catalogFilters: BuyerCatalogInfo?,
    val webUrl: String?
)
