/*
 * Holds one service entry read from JSON: id, service_name, group_name and service_type must be
 * present and non-null, while minimal_cost, icon, rating, tag, banner_image and buyer_catalog_info
 * are nullable and become null when missing.
 */
package com.beldevia.data.model.network.service

import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.services.BuyerCatalogInfoNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceItemNt(
    val id: String,
    @Json(name = "service_name") val serviceName: String,
    @Json(name = "group_name") val groupName: String,
    @Json(name = "service_type") val serviceType: ServiceTypeNt,
    @Json(name = "minimal_cost") val minimalCost: Float?,
    val icon: ImageNt?,
    @Json(name = "rating") val rating: Float?,
    @Json(name = "tag") val tag: ServiceTagNt?,
    @Json(name = "banner_image") val bannerImage: ImageNt?,
    @Json(name = "buyer_catalog_info") val catalogInfo: BuyerCatalogInfoNt?
)
