/*
 * Groups discount cards under one id, name and code; every field, the card list included, is
 * required.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountGroupNt(
    val id: String,
    val name: String,
    val code: String,
    @Json(name = "discount_cards") val discountCards: List<DiscountNt>
)
