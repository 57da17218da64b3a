/*
 * Bundles a list of CounterStatistic entries with a single java.util.Date.
 */
package com.beldevia.data.model.domain.counters

import java.util.Date

data class CountersStatisticsInfo(val statistics: List<CounterStatistic>, val date: Date)
