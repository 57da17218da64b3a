/*
 * A Moshi model where @Json reads name from service_name and type from service_type; id and icon
 * keep their own names, and icon may be null.
 */
package com.beldevia.data.model.network.premise_info

import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.service.ServiceTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceNt(
    val id: String,
    @Json(name = "service_name")
    val name: String,
    @Json(name = "service_type")
    val type: ServiceTypeNt,
    val icon: ImageNt?
)
