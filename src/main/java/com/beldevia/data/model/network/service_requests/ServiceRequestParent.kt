package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceRequestParent(
    val id: String,
    val name: String,
)
