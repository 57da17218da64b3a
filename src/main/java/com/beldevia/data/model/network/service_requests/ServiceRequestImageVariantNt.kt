/*
 * Holds one image variant with a required id, title and image, all non-null in JSON.
 */
package com.beldevia.data.model.network.service_requests

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceRequestImageVariantNt(
    val id: String,
    val title: String,
    val image: ImageNt
)
