/*
 * Wraps the list of service requests under the JSON key results.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceRequestsResponse(
    val results: List<ServiceRequestNt>,
)
