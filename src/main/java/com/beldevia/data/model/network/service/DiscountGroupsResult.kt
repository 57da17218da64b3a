/*
 * Holds a list of DiscountGroupNt results and a nullable next value.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountGroupsResult(
    val results: List<DiscountGroupNt>,
    val next: String?
)
