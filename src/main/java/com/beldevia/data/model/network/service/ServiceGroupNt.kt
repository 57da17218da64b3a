/*
 * Network model of a service group: its id, its name and the service categories under it as
 * subsections.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceGroupNt(
    val id: String,
    val name: String,
    val subsections: List<ServiceCategoryNt>
)
