/*
 * An id and title pair read from JSON; both are required and non-null.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceRequestTextVariantNt(
    val id: String,
    val title: String,
)
