/*
 * Dated reading with a required first CounterTariff and an optional second, which may be null.
 */
package com.beldevia.data.model.domain.counters

import java.util.Date

data class CounterValue(val date: Date, val tariff1: CounterTariff, val tariff2: CounterTariff?)
