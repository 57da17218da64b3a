/*
 * Holds a document's title, revision date, is_actual flag, content and previous revisions, each
 * read from the JSON key its annotation names.
 */
package com.beldevia.feature.screens.userdocs.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserGalleNexDataNt(
    @Json(name = "name") val title: String,
    @Json(name = "revision_date") val date: String,
    @Json(name = "is_actual") val isActual: Boolean,
    @Json(name = "content") val htmlBody: String,
    @Json(name = "previous_revisions") val expiredVersions: List<ExpiredVersionNt>,
)
