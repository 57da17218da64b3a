/*
 * Wraps the outage events found under the JSON key "results".
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutageListNt(
    @Json(name = "results")
    val items: List<OutageEventNt>
)
