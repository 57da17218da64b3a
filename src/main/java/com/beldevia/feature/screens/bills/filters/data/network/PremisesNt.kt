/*
 * Moshi model of one premise: required premise_id, name and custom_name strings plus an optional
 * ImageNt icon.
 */
package com.beldevia.feature.screens.bills.filters.data.network

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremisesNt(
    @Json(name = "premise_id") val premiseId: String,
    val name: String,
    val icon: ImageNt?,
    @Json(name = "custom_name") val customName: String,
)
