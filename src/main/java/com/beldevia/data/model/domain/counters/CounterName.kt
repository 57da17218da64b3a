/*
 * Immutable pairing of an integer id with a name string; equality compares both fields.
 */
package com.beldevia.data.model.domain.counters

data class CounterName(val id: Int, val name: String)
