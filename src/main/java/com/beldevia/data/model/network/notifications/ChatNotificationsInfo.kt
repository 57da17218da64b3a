package com.beldevia.data.model.network.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatNotificationsInfo(
    val id: String,
    val unread: Int,
    @Json(name = "premise_id") val premiseId: String?,
    @Json(name = "appeal_id") val appealId: String?,
)
