package com.beldevia.feature.screens.shutdowns_list.data.network

import com.beldevia.data.model.converters.LongDate
import com.beldevia.feature.screens.shutdowns_detail.data.network.CompanyNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * An outage of the list; the keys are those of the outage details (OutageResponse).
 */
@JsonClass(generateAdapter = true)
data class OutageNt(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "outage_type") val type: OutageTypeNt?,
    @Json(name = "company") val company: CompanyNt?,
    @Json(name = "is_extended") val isExtended: Boolean?,
    @Json(name = "plan_deactivation_date") @LongDate val deactivationDate: Date?,
    @Json(name = "plan_activation_date") @LongDate val activationDate: Date?,
)
