/*
 * Holds a slot label together with its start, end and day dates.
 */
package com.beldevia.data.model.domain.employee_calendar

import java.util.Date

data class TimeSlot(
    val slot: String,
    val timeStart: Date,
    val timeEnd: Date,
    val dayStart: Date,
)
