/*
 * Wraps the JSON items array as the list of emergency events.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencySectionDataNt(
    @Json(name = "items") val events: List<EmergencyEventNt>
)
