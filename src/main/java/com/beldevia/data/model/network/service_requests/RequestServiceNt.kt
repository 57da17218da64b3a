/*
 * Holds a service request read from JSON: id, name, a service type taken from the service_type
 * key, and its list of blocks.
 */
package com.beldevia.data.model.network.service_requests

import com.beldevia.data.model.network.service.ServiceTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestServiceNt(
    val id: String,

    val name: String,

    @Json(name = "service_type")
    val serviceType: ServiceTypeNt,

    val elements: List<ServiceRequestBlockNt>
)
