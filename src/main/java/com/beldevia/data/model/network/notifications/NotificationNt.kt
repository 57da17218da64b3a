package com.beldevia.data.model.network.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationNt(
    val id: Int,
    val date: Long,
    val text: String,
    val type: String,
    val title: String,
    val entity: String?,
    val premises: String?,
    @Json(name = "entity_id") val entityId: String?,
    @Json(name = "catalog_payload") val catalogPayload: CatalogPayload?,
)
