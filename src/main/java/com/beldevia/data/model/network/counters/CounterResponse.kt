/*
 * Describes one counter. The @Json names map snake_case keys onto these properties. id, type,
 * tariffsCount and canUpdate are required; every other property may be null or missing in the
 * JSON.
 */
package com.beldevia.data.model.network.counters

import com.beldevia.data.model.network.ValueUnitResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CounterResponse(
    val id: Int,
    val unit: ValueUnitResponse?,
    val number: String?,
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
    @Json(name = "can_update")
    val canUpdate: Boolean,
)
