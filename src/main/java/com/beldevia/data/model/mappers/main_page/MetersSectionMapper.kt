/*
 * Maps meter data for the main page, converting each meter's reading history into domain monthly
 * readings.
 */
package com.beldevia.data.model.mappers.main_page

import com.beldevia.data.model.domain.main_page.MeterReading
import com.beldevia.data.model.domain.main_page.MetersData
import com.beldevia.data.model.domain.main_page.MonthlyReadings
import com.beldevia.data.model.network.main_page.MeterReadingNt
import com.beldevia.data.model.network.main_page.MetersDataNt
import com.beldevia.data.model.network.main_page.MonthlyReadingsNt

import java.util.Date
import java.util.concurrent.TimeUnit

fun MetersDataNt.toDomain(): MetersData = MetersData(
    meterReadings = meterReadings.map { it.toDomain() },
)

/**
 * History is sorted by its raw date before mapping, so the domain history is oldest first whatever
 * order the network sends.
 */
fun MeterReadingNt.toDomain(): MeterReading = MeterReading(
    name = name,
    group = group,
    unitName = unitName,
    history = history
        .sortedBy { it.date }
        .map { it.toDomain() },
)

/**
 * The date is in epoch seconds and is scaled to milliseconds, and a missing cost becomes 0f.
 */
fun MonthlyReadingsNt.toDomain(): MonthlyReadings = MonthlyReadings(
    date = Date(TimeUnit.SECONDS.toMillis(date)),
    value = value,
    cost = cost ?: 0f,
)
