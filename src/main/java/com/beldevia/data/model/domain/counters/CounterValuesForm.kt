/*
 * Two float inputs, where tariff1 is always present and tariff2 may be null.
 */
package com.beldevia.data.model.domain.counters

data class CounterValuesForm(val tariff1: Float, val tariff2: Float?)
