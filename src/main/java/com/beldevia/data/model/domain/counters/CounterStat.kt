/*
 * Holds a required float tariff1 and an optional tariff2, which is null when absent.
 */
package com.beldevia.data.model.domain.counters

data class CounterStat(val tariff1: Float, val tariff2: Float?)
