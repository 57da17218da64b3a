package com.beldevia.data.model.network.employee_calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property slot Слот события.
 * @property entityType Тип сущности события.
 * @property entityId Идентификатор сущности события.
 * @property timeStart Время начала события.
 * @property timeEnd Время конца события.
 *
 * Модель запроса календарного события.
 */
@JsonClass(generateAdapter = true)
data class CalendarEventRequestNt(
    val slot: String,
    @Json(name = "entity_type") val entityType: String,
    @Json(name = "entity_id") val entityId: String,
    @Json(name = "time_start") val timeStart: Long,
    @Json(name = "time_end") val timeEnd: Long,
)
