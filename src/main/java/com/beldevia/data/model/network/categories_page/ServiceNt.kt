/*
 * Describes one service entry as it arrives in JSON, mapping snake_case keys such as category_id
 * and open_url onto Kotlin properties. The id, category id, name and service type are required,
 * while cost, banner, catalog info and URL may be null.
 */
package com.beldevia.data.model.network.categories_page

import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.service.ServiceTypeNt
import com.beldevia.data.model.network.services.BuyerCatalogInfoNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceNt(
    @Json(name = "id") val id: String,
    @Json(name = "category_id") val categoryId: String,
    @Json(name = "name") val name: String,
    @Json(name = "service_type") val serviceType: ServiceTypeNt,
    @Json(name = "minimal_cost") val minimalCost: Float?,
    @Json(name = "banner_image") val bannerImage: ImageNt?,
    @Json(name = "buyer_catalog_info") val catalogInfo: BuyerCatalogInfoNt?,
    @Json(name = "open_url") val webUrl: String?
)
