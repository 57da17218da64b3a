/*
 * Describes an outage event's resource: a required name and an icon that may be null.
 */
package com.beldevia.feature.screens.shutdowns_startup.data.network

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResourceClientNt(
    @Json(name = "name") val name: String,

    @Json(name = "icon") val icon: ImageNt?
)
