/*
 * Holds one entry of the sections list, where title, message and section_type are required and
 * icon may be absent or null in the JSON.
 */
package com.beldevia.data.model.network.issuing_key

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecordingChangeSectionNt(
    @Json(name = "title") val title: String,
    @Json(name = "message") val message: String,
    @Json(name = "section_type") val sectionType: RecordingChangeSectionTypeNt,
    @Json(name = "icon") val icon: ImageNt?
)
