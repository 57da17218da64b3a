/*
 * Fixed set of four counter kinds: hot water, cold water, electricity and heat.
 */
package com.beldevia.data.model.domain.counters

enum class CounterTypeCode {
    WATER_HOT, WATER_COLD, ELECTRICITY, HEAT
}
