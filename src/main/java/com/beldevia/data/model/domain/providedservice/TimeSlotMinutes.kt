/*
 * A single slot stored as a Long minutes value with an optional time zone.
 */
package com.beldevia.data.model.domain.providedservice

import java.util.TimeZone

data class TimeSlotMinutes(
    val id: String,
    val minutes: Long,
    val timeZone: TimeZone?
)
