package com.beldevia.data.model.network.employee_calendar

import com.squareup.moshi.JsonClass

/**
 * @property color Цвет, связанный с календарем.
 * @property id Идентификатор календаря.
 * @property name Название календаря.
 *
 * Модель, описывающая календарь.
 */
@JsonClass(generateAdapter = true)
data class CalendarNt(
    val color: String,
    val id: String,
    val name: String,
)
