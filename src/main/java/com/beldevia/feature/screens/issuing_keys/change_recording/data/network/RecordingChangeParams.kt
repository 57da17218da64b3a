/*
 * Request body carrying a single id, which Moshi serializes under the JSON key id.
 */
package com.beldevia.feature.screens.issuing_keys.change_recording.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecordingChangeParams(
    @Json(name = "id")
    val id: String
)
