/*
 * Wraps the meter_readings JSON array as a required, non-null list of readings.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetersDataNt(@Json(name = "meter_readings") val meterReadings: List<MeterReadingNt>)
