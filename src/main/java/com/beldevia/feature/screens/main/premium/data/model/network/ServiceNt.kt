/*
 * Service record decoded from JSON; its id and service_type keys are both required and non-null.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.beldevia.data.model.network.service.ServiceTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceNt(
    @Json(name = "id") val id: String,
    @Json(name = "service_type") val serviceType: ServiceTypeNt,
)
