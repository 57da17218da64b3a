/*
 * Single-string payload, mapped by Moshi under the JSON key "name".
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResourceLinkNt(
    @Json(name = "name")
    val name: String
)
