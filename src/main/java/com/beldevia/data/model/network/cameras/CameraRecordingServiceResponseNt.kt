/*
 * Camera recording service entry decoded by a generated Moshi adapter; both fields are nullable,
 * so a null id or type yields null instead of failing.
 */
package com.beldevia.data.model.network.cameras

import com.beldevia.data.model.network.service.ServiceTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key id is read into serviceId.
 */
@JsonClass(generateAdapter = true)
data class CameraRecordingServiceResponseNt(
    @Json(name = "id")
    val serviceId: String?,
    @Json(name = "service_type")
    val serviceType: ServiceTypeNt?
)
