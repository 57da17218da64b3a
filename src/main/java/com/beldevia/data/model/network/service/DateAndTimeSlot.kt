package com.beldevia.data.model.network.service

import com.squareup.moshi.JsonClass

/**
 * A date with its list of times and an optional timezone.
 */
@JsonClass(generateAdapter = true)
data class DateAndTimeSlot(
    val date: Long,
    val times: List<Long>,
    val timezone: String?
)
