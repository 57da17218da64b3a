/*
 * Repeats Counter's fields and adds the value list, dayStart/dayEnd, telemetry flag, next check
 * date and optional message.
 */
package com.beldevia.data.model.domain.counters

import com.beldevia.data.model.domain.ValueUnit
import java.util.Date

/**
 * Not a subtype of Counter, so mapping between the two must copy each shared field explicitly.
 */
data class CounterDetail(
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
    val values: List<CounterValue>,
    val dayStart: Int,
    val dayEnd: Int,
    val canUpdate: Boolean,
    val telemetry: Boolean,
    val nextCheckDate: Date?,
    val message: String?
)
