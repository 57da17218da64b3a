/*
 * Network model holding only a required promotion identifier string.
 */
package com.beldevia.feature.screens.calbevel.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionNt(
    @Json(name = "promotion_id") val promotionId: String
)
