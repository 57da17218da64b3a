/*
 * A request status pairs a typed code with a display label; both are required.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceRequestStatusNt(
    val code: ServiceRequestStatusType,
    val label: String
)
