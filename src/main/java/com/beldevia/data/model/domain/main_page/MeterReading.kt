/*
 * Immutable meter record pairing a name, group and unit with monthly readings.
 */
package com.beldevia.data.model.domain.main_page

data class MeterReading(
    val name: String,
    val group: String,
    val unitName: String,
    val history: List<MonthlyReadings>
)
