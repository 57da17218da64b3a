/*
 * Holds one service record with id, name and type, plus nullable cost, rating, single tag, banner
 * image and catalog filters; equality compares all eight fields.
 */
package com.beldevia.data.model.domain.service_search

import com.beldevia.data.model.domain.services.BuyerCatalogInfo
import com.beldevia.data.model.domain.services_common.ServiceTag
import com.beldevia.data.model.domain.services_common.ServiceType

data class Service(
    val id: String,
    val name: String,
    val type: ServiceType,
    val minimalCost: Float?,
    val rating: Float?,
    val tag: ServiceTag?,
    val bannerImage: String?,
    val catalogFilters: BuyerCatalogInfo?
)
