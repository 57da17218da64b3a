/*
 * Immutable data for one service shown on the main page; the minimal cost, colour, image, catalog
 * filters and web URL may be null.
 */
package com.beldevia.data.model.domain.main_page

import com.beldevia.data.model.domain.services.BuyerCatalogInfo
import com.beldevia.data.model.domain.services_common.ServiceTag
import com.beldevia.data.model.domain.services_common.ServiceType

data class MainPageService(
    val id: String,
    val name: String,
    val serviceType: ServiceType,
    val minimalCost: Float?,
    val backgroundColor: String?,
    val tags: List<ServiceTag>,
    val image: String?,
    val catalogFilters: BuyerCatalogInfo?,
    val webUrl: String?
)
