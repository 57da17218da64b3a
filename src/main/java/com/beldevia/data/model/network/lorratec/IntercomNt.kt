/*
 * An intercom entry with an id, a name, an image and a stream link taken from the JSON key
 * stream_link. All four are required.
 */
package com.beldevia.data.model.network.lorratec

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntercomNt(
    val id: String,
    val name: String,
    val image: ImageNt,
    @Json(name = "stream_link") val stream: String
)
