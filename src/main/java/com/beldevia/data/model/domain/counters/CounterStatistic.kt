/*
 * Groups one CounterTypeCode with its unit, text, float consumption, integer percentile and a list
 * of ConsumptionStats; as a data class, equality compares all six fields.
 */
package com.beldevia.data.model.domain.counters

data class CounterStatistic(val type: CounterTypeCode,
                            val unit: String,
                            val text: String,
                            val consumption: Float,
                            val percentile: Int,
                            val stats: List<ConsumptionStats>)
