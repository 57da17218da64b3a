/*
 * Wraps the results array of the building list response; if the array is missing, the field stays
 * null.
 */
package com.beldevia.feature.screens.selection_building.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildingNumbersResponse(
    @Json(name = "results") val results: List<BuildingNumberNt>?,
)
