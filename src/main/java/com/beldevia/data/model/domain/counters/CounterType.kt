/*
 * Ties an integer id and a name to one of the CounterTypeCode constants.
 */
package com.beldevia.data.model.domain.counters

data class CounterType(val id: Int, val name: String, val code: CounterTypeCode)
