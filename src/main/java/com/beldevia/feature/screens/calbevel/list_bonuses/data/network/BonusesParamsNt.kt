/*
 * Pairs a required premise id and category id, both strings, under snake_case JSON keys.
 */
package com.beldevia.feature.screens.calbevel.list_bonuses.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusesParamsNt(
    @Json(name = "premise_id") val premiseId: String,
    @Json(name = "category_id") val categoryId: String
)
