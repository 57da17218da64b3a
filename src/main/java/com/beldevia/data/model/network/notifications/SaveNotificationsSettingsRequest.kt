package com.beldevia.data.model.network.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Same keys as [NotificationSettingsNt], which the server sends for the same settings.
 */
@JsonClass(generateAdapter = true)
data class SaveNotificationsSettingsRequest(
    @Json(name = "premises") val premiseId: String,
    @Json(name = "is_news") val newsEnabled: Boolean,
    @Json(name = "is_info") val infoEnabled: Boolean,
    @Json(name = "is_quiz") val quizEnabled: Boolean,
    @Json(name = "is_ticket") val ticketsEnabled: Boolean,
    @Json(name = "is_intercom_call") val lorratecEnabled: Boolean?,
)
