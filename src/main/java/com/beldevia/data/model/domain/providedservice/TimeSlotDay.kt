/*
 * Groups a day's minute slots under a Long date and an optional time zone.
 */
package com.beldevia.data.model.domain.providedservice

import java.util.TimeZone

data class TimeSlotDay(
    val id: String,
    val date: Long,
    val timeZone: TimeZone?,
    val minuteSlots: List<TimeSlotMinutes>
)
