/*
 * Product line of a service request: id, price, title and quantity are required, and image is
 * optional.
 */
package com.beldevia.data.model.network.service_requests

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceRequestProductNt(
    val id: String,
    val price: Float,
    val title: String,
    val quantity: Int,
    val image: ImageNt?
)
