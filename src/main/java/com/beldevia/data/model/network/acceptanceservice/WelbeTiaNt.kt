/*
 * Holds a title, a description read from the "text" key, a HelperServiceNt and an accept_text
 * label. All four are required.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelbeTiaNt(
    val title: String,
    @Json(name = "text") val description: String,
    val service: HelperServiceNt,
    @Json(name = "accept_text") val acceptText: String
)
