/*
 * Holds one outage record from OutageListNt's results. Every property is non-null, so decoding
 * rejects a payload missing any of them. The two planned dates carry the @LongDate qualifier, so
 * the Moshi instance must provide a Date adapter for that qualifier. The type and company fields
 * are nested objects.
 */
package com.beldevia.data.model.network.service_requests

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class OutageEventNt(
    @Json(name = "id")
    val id: Long,

    @Json(name = "outage_type")
    val type: OutageTypeNt,

    @Json(name = "title")
    val title: String,

    @Json(name = "plan_deactivation_date")
    @LongDate
    val deactivationDate: Date,

    @Json(name = "plan_activation_date")
    @LongDate
    val activationDate: Date,

    @Json(name = "is_extended")
    val isExtended: Boolean,

    @Json(name = "company")
    val company: CompanyLinkNt,

    @Json(name = "status")
    val status: OutageStatusNt,

    @Json(name = "resource")
    val resource: ResourceClientNt,

    @Json(name = "short_details_text")
    val details: String,

    @Json(name = "phone_number")
    val phone: String
)
