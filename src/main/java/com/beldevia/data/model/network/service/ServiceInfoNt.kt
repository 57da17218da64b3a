/*
 * Network model of one service's details, where id, name and service type are required and the
 * text, images, documents and parent service's id, type and name may be null or absent. The @Json
 * names map the snake_case keys.
 */
package com.beldevia.data.model.network.service

import com.beldevia.data.model.network.DocumentNt
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceInfoNt(
    val id: String,
    val name: String,
    @Json(name = "service_type") val serviceType: ServiceTypeNt,
    val subtitle: String?,
    val description: String?,
    @Json(name = "image_detail") val detailImage: ImageNt?,
    @Json(name = "image_gallery") val gallery: List<ImageNt>?,
    val documents: List<DocumentNt>?,
    @Json(name = "parent_service") val parentService: String?,
    @Json(name = "parent_service_type") val parentServiceType: ServiceTypeNt?,
    @Json(name = "parent_service_name") val parentServiceName: String?
)
