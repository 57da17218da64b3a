/*
 * Wraps the CalendarNt list that a JSON object carries under results.
 */
package com.beldevia.data.model.network.employee_calendar

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonCalendarResponseNt(
    val results: List<CalendarNt>
)
