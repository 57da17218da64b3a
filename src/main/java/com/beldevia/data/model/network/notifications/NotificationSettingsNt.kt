/*
 * Holds an address, a premises id and notification flags under snake_case JSON keys. Only
 * is_intercom_call, read into lorratecEnabled, may be null or absent.
 */
package com.beldevia.data.model.network.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettingsNt(
    val address: String,
    @Json(name = "premises")
    val premiseId: String,
    @Json(name = "is_news")
    val newsEnabled: Boolean,
    @Json(name = "is_info")
    val infoEnabled: Boolean,
    @Json(name = "is_quiz")
    val quizEnabled: Boolean,
    @Json(name = "is_ticket")
    val ticketsEnabled: Boolean,
    @Json(name = "is_intercom_call")
    val lorratecEnabled: Boolean?
)
