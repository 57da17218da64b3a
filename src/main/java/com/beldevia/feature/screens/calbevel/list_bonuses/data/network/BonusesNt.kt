/*
 * Holds one category's name with its list of promotions, both required, read from JSON by
 * BonusesNtJsonAdapter.
 */
package com.beldevia.feature.screens.calbevel.list_bonuses.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusesNt(
    @Json(name = "category_name") val categoryName: String,
    @Json(name = "promotions") val promotions: List<PromotionNt>
)
