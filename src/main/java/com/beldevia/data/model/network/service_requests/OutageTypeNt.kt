/*
 * Wraps an outage code that is read from the JSON key "code".
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutageTypeNt(
    @Json(name = "code")
    val code: OutageCodeNt
)
