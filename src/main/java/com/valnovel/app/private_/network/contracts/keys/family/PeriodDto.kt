/*
 * Mutable from/till pair; as a data class, equality compares both bounds.
 */
package com.valnovel.app.private_.network.contracts.keys.family

data class PeriodDto(
    var from: String = "",
    var till: String = "")
