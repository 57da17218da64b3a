/*
 * Named tariff entry carrying a float value and a float difference.
 */
package com.beldevia.data.model.domain.counters

data class CounterTariff(val name: String, val value: Float, val difference: Float)
