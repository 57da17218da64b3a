/*
 * Pairs a service ID, read from the JSON key id, with its service type. Both are left null when
 * the payload omits them.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.beldevia.data.model.network.service.ServiceTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeysPremiumSectionDataNt(
    @Json(name = "id")
    val serviceId: String?,
    @Json(name = "service_type")
    val serviceType: ServiceTypeNt?
)
