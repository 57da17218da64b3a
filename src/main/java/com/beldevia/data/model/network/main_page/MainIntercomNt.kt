/*
 * Describes an intercom as read from the network; every field except image is non-null, so JSON
 * missing any other field cannot be read.
 */
package com.beldevia.data.model.network.main_page

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainIntercomNt(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "image")
    val image: ImageNt?,
    @Json(name = "stream_link")
    val stream: String,
    @Json(name = "is_main_entrance")
    val isMainEntrance: Boolean,
)
