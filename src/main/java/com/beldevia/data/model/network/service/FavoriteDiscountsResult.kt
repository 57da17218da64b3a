/*
 * Holds a list of DiscountNt results, a nullable next value and an integer count.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteDiscountsResult(
    val results: List<DiscountNt>,
    val next: String?,
    val count: Int
)
