/*
 * Holds one emergency event decoded from JSON, with plan activation and deactivation dates read
 * through the @LongDate adapter and nested resource and company links.
 */
package com.beldevia.data.model.network.main_page

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class EmergencyEventNt(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @LongDate @Json(name = "plan_deactivation_date") val deactivationDate: Date,
    @LongDate @Json(name = "plan_activation_date") val activationDate: Date,
    @Json(name = "is_extended") val isExtended: Boolean,
    @Json(name = "resource") val resource: ResourceLinkNt,
    @Json(name = "company") val company: CompanyLinkNt,
    @Json(name = "show_provider") val hasContractorContact: Boolean
)
