/*
 * Holds the service a news item is tied to; every field may be null, and the JSON key service_type
 * fills type.
 */
package com.beldevia.data.model.network.news

import com.beldevia.data.model.network.service.ServiceTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsBoundServiceNt(
    val id: String?,
    val name: String?,
    @Json(name = "service_type") val type: ServiceTypeNt?
)
