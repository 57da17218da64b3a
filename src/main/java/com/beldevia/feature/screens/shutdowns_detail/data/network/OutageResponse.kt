/*
 * One outage as returned by the server. Every field is nullable, so absent keys become null.
 * Several JSON keys are renamed, such as short_text to message and show_provider to
 * hasContractorContact.
 */
package com.beldevia.feature.screens.shutdowns_detail.data.network

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class OutageResponse(
    @Json(name = "id")                      val id: String?,
    @Json(name = "outage_type")             val type: OutageTypeNt?,
    @Json(name = "title")                   val title: String?,
    @Json(name = "plan_deactivation_date") @LongDate
    val deactivation: Date?,
    @Json(name = "plan_activation_date") @LongDate
    val activation: Date?,
    @Json(name = "is_extended")             val isExtended: Boolean?,
    @Json(name = "short_text")              val message: String?,
    @Json(name = "details_text")            val details: String?,
    @Json(name = "phone_number")            val phone: String?,
    @Json(name = "company")                 val company: CompanyNt?,
    @Json(name = "status")                  val status: OutageStatusNt?,
    @Json(name = "show_provider")           val hasContractorContact: Boolean?
)
