/*
 * Immutable domain record of one counter: unit, type, tariff count, update flag and optional
 * dates.
 */
package com.beldevia.data.model.domain.counters

import com.beldevia.data.model.domain.ValueUnit
import java.util.Date

/**
 * number, customName, checkInterval and all three dates may be null; checkInterval stays raw text.
 */
data class Counter(
    val id: Int,
    val unit: ValueUnit,
    val number: String?,
    val type: CounterType,
    val checkDate: Date?,
    val customName: CounterName?,
    val tariffsCount: Int,
    val checkInterval: String?,
    val withdrawalDate: Date?,
    val installationDate: Date?,
    val canUpdate: Boolean,
)
