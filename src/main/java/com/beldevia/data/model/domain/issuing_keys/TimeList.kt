/*
 * Groups time entries under one time zone; it is not Parcelable.
 */
package com.beldevia.data.model.domain.issuing_keys

data class TimeList(
    val times: List<TimeItem>,
    val timeZone: String
)
