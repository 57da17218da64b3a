package com.beldevia.data.model.network.employee_calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property id Идентификатор события.
 * @property entityId Идентификатор сущности события.
 * @property entityType Тип сущности события.
 * @property slot Слот события.
 * @property timeStart Время начала события.
 * @property timeEnd Время конца события.
 *
 * Модель календарного события.
 */
@JsonClass(generateAdapter = true)
data class CalendarEventNt(
    val id: String,
    @Json(name = "entity_id") val entityId: String,
    @Json(name = "entity_type") val entityType: String,
    val slot: String,
    @Json(name = "slot_executor") val slotExecutor: String,
    @Json(name = "time_start") val timeStart: Int,
    @Json(name = "time_end") val timeEnd: Int,
)
