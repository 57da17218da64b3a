package com.beldevia.data.model.network.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Запрос к серверу на запись на сервис.
 */
@JsonClass(generateAdapter = true)
data class ServiceApplication(
  val id: String,
  @Json(name = "premise_id") val premiseId: String,
  val elements: List<ServiceApplicationElement>,
  @Json(name = "calendar_event_id") val calendarEvent: String?
)
