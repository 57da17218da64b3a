/*
 * Wraps the list of outage events found under the JSON "results" key.
 */
package com.beldevia.feature.screens.shutdowns_startup.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutageListNt(
    @Json(name = "results") val items: List<OutageEventNt>
)
