/*
 * Groups the bill items of one premise; its short name arrives under premise_short_name but is
 * exposed as premiseName.
 */
package com.beldevia.feature.screens.bills2.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiseBillsListNt(
    @Json(name = "premise_id") val premiseId: String,
    @Json(name = "premise_short_name") val premiseName: String,
    @Json(name = "items") val items: List<PremiseBillNt>
)
