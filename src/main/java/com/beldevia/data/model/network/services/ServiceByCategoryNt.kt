/*
 * Decodes one service record from JSON through Moshi's generated adapter, handing the nested
 * image, type, tag and catalog objects to their own types.
 */
package com.beldevia.data.model.network.services

import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.service.ServiceTagNt
import com.beldevia.data.model.network.service.ServiceTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Id, name, service type and tags are required and non-null; every other field becomes null when
 * its key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class ServiceByCategoryNt(
    @Json(name = "id") val id: String,
    @Json(name = "name") val serviceName: String,
    @Json(name = "service_type") val serviceType: ServiceTypeNt,
    @Json(name = "tags") val tags: List<ServiceTagNt>,
    @Json(name = "minimal_cost") val minimalCost: Float?,
    @Json(name = "cost_before_discount") val costBeforeDiscount: Float?,
    @Json(name = "banner_image") val bannerImage: ImageNt?,
    @Json(name = "rating") val rating: Float?,
    @Json(name = "rating_count") val ratingCount: Int?,
    @Json(name = "buyer_catalog_info") val catalogInfo: BuyerCatalogInfoNt?,
    @Json(name = "open_url") val webUrl: String?
)
