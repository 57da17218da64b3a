/*
 * Holds the full details of one discount as parsed from JSON, with snake_case keys mapped onto
 * camelCase properties; only the shop location and the promotions list may be null or absent.
 */
package com.beldevia.data.model.network.service

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountDetailsNt(
    val id: String,
    val name: String,
    @Json(name = "discount_amount") val discountAmount: String,
    @Json(name = "card_color") val cardColor: String,
    val company: DiscountCompanyNt,
    @Json(name = "discount_value") val discountValue: DiscountValueNt,
    val description: String,
    @Json(name = "current_promotions") val currentPromotions: String,
    @Json(name = "shop_location") val shopLocation: ImageNt?,
    val promotions: List<BonusActionNt>?,
    @Json(name = "is_favorite") val isFavorite: Boolean
)
