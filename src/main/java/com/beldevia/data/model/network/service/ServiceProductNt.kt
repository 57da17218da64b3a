/*
 * Network shape of a service product; id, title and price are required, while work_time and image
 * may be absent or null.
 */
package com.beldevia.data.model.network.service

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceProductNt(
    val id: String,
    val title: String,
    val price: Float,
    @Json(name = "work_time") val workTime: Int?,
    val image: ImageNt?
)
