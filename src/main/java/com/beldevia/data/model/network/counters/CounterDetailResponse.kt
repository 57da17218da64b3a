/*
 * Describes one meter as read from JSON: its id, unit, premises, type, dates, tariff count,
 * metering readings, day_start and day_end values, and whether updating is allowed. Moshi maps
 * snake_case keys onto these fields through the @Json names. Fields without a question mark must
 * be present and non-null.
 */
package com.beldevia.data.model.network.counters

import com.beldevia.data.model.network.ValueUnitResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CounterDetailResponse(
    val id: Int,
    val unit: ValueUnitResponse?,
    val number: String?,
    val premises: String,
    @Json(name = "meter_type")
    val type: CounterTypeResponse,
    @Json(name = "check_date")
    val checkDate: Long?,
    @Json(name = "custom_name")
    val customName: CounterNameResponse?,
    @Json(name = "tariffs_count")
    val tariffsCount: Int,
    @Json(name = "check_interval")
    val checkInterval: String?,
    @Json(name = "withdrawal_date")
    val withdrawalDate: Long?,
    @Json(name = "installation_date")
    val installationDate: Long?,
    @Json(name = "metering")
    val values: List<CounterValueResponse>,
    @Json(name = "day_start")
    val dayStart: Int,
    @Json(name = "day_end")
    val dayEnd: Int,
    val telemetry: Boolean,
    @Json(name = "next_check_date")
    val nextCheckDate: Long?,
    @Json(name = "can_update_metering")
    val canUpdateMetering: CanUpdateMetering
)
