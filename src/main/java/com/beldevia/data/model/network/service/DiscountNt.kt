/*
 * Holds one discount: its id, name, amount and card colour, all as strings, plus the company it
 * belongs to.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountNt(
    val id: String,
    val name: String,
    @Json(name = "discount_amount") val discountAmount: String,
    @Json(name = "card_color") val cardColor: String,
    val company: DiscountCompanyNt
)
