/*
 * Holds one optional WorkTimeDayNt per weekday, matched to JSON keys named like the properties; an
 * absent day stays null.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkTimeNt(
    val sunday: WorkTimeDayNt?,
    val monday: WorkTimeDayNt?,
    val tuesday: WorkTimeDayNt?,
    val thursday: WorkTimeDayNt?,
    val wednesday: WorkTimeDayNt?,
    val friday: WorkTimeDayNt?,
    val saturday: WorkTimeDayNt?
)
