/*
 * Holds one main-page service entry as Moshi maps it from JSON. Each property is bound to a
 * snake_case key through @Json. id, name, service_type and tags are non-null and must be present,
 * while the other fields may be absent or null.
 */
package com.beldevia.data.model.network.main_page

import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.service.ServiceTagNt
import com.beldevia.data.model.network.service.ServiceTypeNt
import com.beldevia.data.model.network.services.BuyerCatalogInfoNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi pairs this class with MainPageServiceNtJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class MainPageServiceNt(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "service_type") val serviceType: ServiceTypeNt,
    @Json(name = "minimal_cost") val minimalCost: Float?,
    @Json(name = "background_color") val backgroundColor: String?,
    @Json(name = "tags") val tags: List<ServiceTagNt>,
    @Json(name = "banner_image") val image: ImageNt?,
    @Json(name = "buyer_catalog_info") val catalogInfo: BuyerCatalogInfoNt?,
    @Json(name = "short_description") val description: String?,
    @Json(name = "open_url") val webUrl: String?
)
