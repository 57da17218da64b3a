/*
 * Holds the optional company name read from the JSON "name" field.
 */
package com.beldevia.feature.screens.shutdowns_startup.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyLinkNt(
    @Json(name = "name") val name: String?
)
