/*
 * Holds one keys-section entry read from JSON: an optional service id and an optional service
 * type.
 */
package com.beldevia.data.model.network.main_page

import com.beldevia.data.model.network.service.ServiceTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeysSectionDataNt(
    @Json(name = "id")
    val serviceId: String?,
    @Json(name = "service_type")
    val serviceType: ServiceTypeNt?,
)
