/*
 * Wraps the list of meter readings, which may be empty.
 */
package com.beldevia.data.model.domain.main_page

data class MetersData(
    val meterReadings: List<MeterReading>
)
