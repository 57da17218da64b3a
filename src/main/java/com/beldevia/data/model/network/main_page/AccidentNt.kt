/*
 * Maps a JSON object with optional service_id and phone strings; either key may be missing or
 * null.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccidentNt(
    @Json(name = "service_id") val serviceId: String?,
    @Json(name = "phone") val phone: String?
)
