/*
 * Holds an immutable notification schedule: a TimeOptionType, optional start and end dates, and
 * daily and active flags.
 */
package com.beldevia.data.model.domain.lorratec

import java.util.Date

data class NotificationsSchedule(
    val type: TimeOptionType,
    val startAt: Date?,
    val endAt: Date?,
    val isDaily: Boolean,
    val isActive: Boolean
)
