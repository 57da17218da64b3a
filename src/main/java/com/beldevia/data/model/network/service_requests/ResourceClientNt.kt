/*
 * Holds a client resource read from JSON: a required name and an icon that may be null.
 */
package com.beldevia.data.model.network.service_requests

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResourceClientNt(
    @Json(name = "name")
    val name: String,

    @Json(name = "icon")
    val icon: ImageNt?
)
