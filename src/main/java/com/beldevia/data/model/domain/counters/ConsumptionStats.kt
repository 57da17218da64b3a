/*
 * Pairs a Float consumption figure with an Int premises count.
 */
package com.beldevia.data.model.domain.counters

data class ConsumptionStats(
    val consumption: Float,
    val premisesCount: Int
)
