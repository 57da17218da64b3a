/*
 * Describes a payment option for display: a full text, a short text and a list of icon images, all
 * required in the JSON.
 */
package com.beldevia.feature.screens.bills2.topup.data.network

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDescriptionNt(
    @Json(name = "description")
    val description: String,

    @Json(name = "short_description")
    val shortDescription: String,

    @Json(name = "icons")
    val icons: List<ImageNt>,
)
