/*
 * Models one named service group with an optional icon and its list of services.
 */
package com.beldevia.data.model.network.premise_info

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServicesGroupNt(
    val name: String,
    val icon: ImageNt?,
    val services: List<ServiceNt>
)
