package com.beldevia.feature.screens.shutdowns_list.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of /client_api/v2/outages/; the list comes under "results" as in the other outage lists.
 */
@JsonClass(generateAdapter = true)
data class OutagesResponse(
    @Json(name = "results") val outages: List<OutageNt>?,
)
