/*
 * Holds one service read from JSON; id, name, service_type and is_new are required, and both
 * images may be null.
 */
package com.beldevia.data.model.network.service

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceNt(
    val id: String,
    val name: String,
    @Json(name = "service_type") val type: ServiceTypeNt,
    val image: ImageNt?,
    @Json(name = "image_detail") val imageDetail: ImageNt?,
    @Json(name = "is_new") val isNew: Boolean,
)
