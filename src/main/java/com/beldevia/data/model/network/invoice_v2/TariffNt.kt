/*
 * Maps a tariff's JSON rate to a Float and its unit to TariffUnitNt, and both keys are required.
 */
package com.beldevia.data.model.network.invoice_v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TariffNt(
    @Json(name = "rate") val rate: Float,
    @Json(name = "unit") val unit: TariffUnitNt
)
